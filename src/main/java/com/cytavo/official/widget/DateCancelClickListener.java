/*
 * A click listener for the date picker's cancel button that dismisses the dialog, with the
 * handling wrapped in the trace engine's enter and exit calls.
 */
package com.cytavo.official.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Closes the date picker without telling its callback.
 */
class DateCancelClickListener implements View.OnClickListener {
    /**
     * The picker to close, set once by the constructor.
     */
    final WheelDatePickerDialog dialog;

    DateCancelClickListener(WheelDatePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
