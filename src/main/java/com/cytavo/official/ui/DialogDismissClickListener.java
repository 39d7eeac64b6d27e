/*
 * Click handler that only closes a PositionDetailDialog shown by PersonEvaluateActivity and leaves
 * the activity open. The dismissal sits between the click-trace enter and exit calls so that the
 * tracing engine records the whole click.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DialogDismissClickListener implements View.OnClickListener {
    final PersonEvaluateActivity activity;
    final PositionDetailDialog dialog;

    DialogDismissClickListener(PersonEvaluateActivity activity, PositionDetailDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        this.dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
