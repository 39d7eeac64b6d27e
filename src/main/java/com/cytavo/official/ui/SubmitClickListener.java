/*
 * Requests a verification code on click by passing the activity's phoneNumber field to
 * sendVerifyCode; the number is read at click time, not at construction.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SubmitClickListener implements View.OnClickListener {

    final VerifyAndLoginActivity activity;

    SubmitClickListener(VerifyAndLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        activity.sendVerifyCode(activity.phoneNumber);
        NBSEventTraceEngine.onClickEventExit();
    }

}
