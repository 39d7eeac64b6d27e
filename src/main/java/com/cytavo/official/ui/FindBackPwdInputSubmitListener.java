/*
 * Reads the email field on a submit click and, when isEmailValid accepts it, shows the loading
 * dialog and calls submitEmail.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class FindBackPwdInputSubmitListener implements View.OnClickListener {
    final FindBackPwdInputActivity activity;

    FindBackPwdInputSubmitListener(FindBackPwdInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        String email = activity.emailEdit.getText().toString();
        // The raw text is checked without trimming, and an invalid address stops here without a
        // request from this listener.
        if (activity.isEmailValid(email)) {
            activity.showLoadingDialog();
            activity.submitEmail(email);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
