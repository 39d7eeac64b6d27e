/*
 * Cancel button handler for DatePickerDialog. It only dismisses the dialog, so no pick callback
 * fires, and the dismissal is wrapped in NBS click tracing.
 */
package com.cytavo.official.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DatePickerCancelClickListener implements View.OnClickListener {
    final DatePickerDialog dialog;

    DatePickerCancelClickListener(DatePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        
        NBSEventTraceEngine.onClickEventExit();
    }
}
