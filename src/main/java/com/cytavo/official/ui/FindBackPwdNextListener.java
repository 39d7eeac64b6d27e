/*
 * Takes the trimmed verification code and, if anything remains, shows loading and checks it
 * against the account.
 */
package com.cytavo.official.ui;

import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class FindBackPwdNextListener implements View.OnClickListener {
    final FindBackPwdActivity2 activity;

    FindBackPwdNextListener(FindBackPwdActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The trimmed value is stored in verifyCode even when empty, so a blank input overwrites
        // the earlier code.
        activity.verifyCode = activity.codeEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(activity.verifyCode)) {
            activity.showLoadingDialog();
            activity.checkVerifyCode(activity.account, activity.verifyCode);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
