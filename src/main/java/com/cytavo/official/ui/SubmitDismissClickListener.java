/*
 * Requests a verification code for the activity's phoneNumber and then dismisses the
 * PositionDetailDialog, in that order, so the request is issued before the dialog closes.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SubmitDismissClickListener implements View.OnClickListener {

    final VerifyAndLoginActivity activity;
    final PositionDetailDialog dialog;

    SubmitDismissClickListener(VerifyAndLoginActivity activity, PositionDetailDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // phoneNumber is read at click time, so any later change to the field is the one used.
        activity.sendVerifyCode(activity.phoneNumber);
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }

}
