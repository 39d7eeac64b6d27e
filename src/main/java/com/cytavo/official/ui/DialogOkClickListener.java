/*
 * OK-button listener built by PersonEvaluateHandler for the tip dialog of its 20132 branch. It
 * only dismisses that dialog, inside the trace enter and exit calls, and leaves the evaluation
 * screen as it is.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DialogOkClickListener implements View.OnClickListener {
    final PersonEvaluateHandler handler;
    final PositionDetailDialog dialog;

    DialogOkClickListener(PersonEvaluateHandler handler, PositionDetailDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        this.dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
