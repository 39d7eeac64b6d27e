/*
 * On click, starts verifyAndLogin only when the code field holds non-blank text; otherwise it
 * shows a short toast asking for the verification code.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.Toast;

import com.cytavo.official.util.TextUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class VerifyLoginClickListener implements View.OnClickListener {

    final VerifyAndLoginActivity activity;

    VerifyLoginClickListener(VerifyAndLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The check uses the field's current text, and a rejected click changes no state in the
        // activity.
        if (!TextUtil
                .isBlank(activity.codeEdit.getText().toString())) {
            activity.verifyAndLogin();
        } else {
            Toast.makeText(activity.mContext, "请输入验证码",
                    Toast.LENGTH_SHORT).show();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

}
