/*
 * Closes a PositionDetailDialog when a view is clicked, and wraps the dismissal between
 * NBSEventTraceEngine enter and exit calls so the click is traced around exactly that work.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DismissClickListener2 implements View.OnClickListener {

    final VerifyAndLoginActivity activity;
    final PositionDetailDialog dialog;

    DismissClickListener2(VerifyAndLoginActivity activity, PositionDetailDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }

}
