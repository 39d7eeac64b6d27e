/*
 * OK button handler for DatePickerDialog. When a pick listener is set, it looks up the string at
 * the wheel's current index and passes it on, then dismisses the dialog. Without a listener it
 * only dismisses.
 */
package com.cytavo.official.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DatePickerOkClickListener implements View.OnClickListener {
    final DatePickerDialog dialog;

    DatePickerOkClickListener(DatePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (dialog.pickListener != null) {
            String selectItem = dialog.items.get(dialog.firstWheel.getCurrentItem());
            dialog.pickListener.onPicked(selectItem);
        }
        dialog.dismiss();
        
        NBSEventTraceEngine.onClickEventExit();
    }
}
