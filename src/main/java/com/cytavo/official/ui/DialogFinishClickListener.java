/*
 * Click handler that closes a PositionDetailDialog and then finishes PersonEvaluateActivity,
 * leaving the evaluation screen. Both steps run between the click-trace enter and exit calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DialogFinishClickListener implements View.OnClickListener {
    final PersonEvaluateActivity activity;
    final PositionDetailDialog dialog;

    DialogFinishClickListener(PersonEvaluateActivity activity, PositionDetailDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The dialog is dismissed before finish so that it does not outlive the window of the
        // activity that owns it.
        this.dialog.dismiss();
        this.activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
