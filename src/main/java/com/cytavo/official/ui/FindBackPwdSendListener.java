/*
 * Requests a verification code for the stored account, showing the loading dialog first.
 */
package com.cytavo.official.ui;

import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class FindBackPwdSendListener implements View.OnClickListener {
    final FindBackPwdActivity2 activity;

    FindBackPwdSendListener(FindBackPwdActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // An empty account makes the click do nothing, with no loading dialog and no request.
        if (!TextUtils.isEmpty(activity.account)) {
            activity.showLoadingDialog();
            activity.sendVerifyCode(activity.account);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
