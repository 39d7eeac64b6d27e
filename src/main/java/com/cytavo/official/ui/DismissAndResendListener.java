/*
 * Closes the dialog on the password-recovery code screen and asks for a new verification code for
 * the stored account.
 */
package com.cytavo.official.ui;

import android.text.TextUtils;
import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DismissAndResendListener implements View.OnClickListener {
    final FindBackPwdActivity2 activity;
    final PositionDetailDialog dialog;

    DismissAndResendListener(FindBackPwdActivity2 activity, PositionDetailDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The dialog is dismissed in every case, but the loading dialog and the resend happen only
        // when account is non-empty; otherwise the click just closes it.
        dialog.dismiss();
        if (!TextUtils.isEmpty(activity.account)) {
            activity.showLoadingDialog();
            activity.sendVerifyCode(activity.account);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
