/*
 * Empties the email field of the password-recovery input screen when clicked.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ClearTextListener implements View.OnClickListener {
    final FindBackPwdInputActivity activity;

    ClearTextListener(FindBackPwdInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Setting empty text fires the field's text watchers; FindBackPwdInputTextWatcher then
        // hides the clear button and disables submit.
        activity.emailEdit.setText("");
        NBSEventTraceEngine.onClickEventExit();
    }
}
