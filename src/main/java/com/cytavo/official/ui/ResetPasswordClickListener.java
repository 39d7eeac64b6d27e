/*
 * Handles the reset-password submit tap: reads both password fields from the activity, trimmed,
 * and calls submit with the new password only when the activity's validate accepts the pair.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ResetPasswordClickListener implements View.OnClickListener {

    final ResetPasswordActivity activity;

    ResetPasswordClickListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Trimming means a password typed with surrounding spaces reaches validate and submit
        // without them.
        String password = activity.newPassword.getText().toString().trim();
        String confirm = activity.confirmPassword.getText().toString().trim();
        if (activity.validate(password, confirm))
            activity.submit(password);
        NBSEventTraceEngine.onClickEventExit();
    }
}
