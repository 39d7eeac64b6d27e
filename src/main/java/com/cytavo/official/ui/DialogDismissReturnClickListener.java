/*
 * Click handler that closes a PositionDetailDialog shown over PersonEvaluateActivity and keeps the
 * activity on screen. The enter and exit trace calls bracket the dismissal so that the tracing
 * engine sees the click from start to end.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DialogDismissReturnClickListener implements View.OnClickListener {
    final PersonEvaluateActivity activity;
    final PositionDetailDialog dialog;

    DialogDismissReturnClickListener(PersonEvaluateActivity activity, PositionDetailDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        this.dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
