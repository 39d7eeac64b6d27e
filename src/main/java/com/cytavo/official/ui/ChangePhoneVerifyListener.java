/*
 * Handles the reply to the phone-change verification request on ChangePhoneActivity's handler.
 * onStart posts 2004 with the logging-in string and onFinish posts 2005. Code 0 posts 2007, and
 * codes 1 and 2 or network failures post 2006 with a message.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.User;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class ChangePhoneVerifyListener implements ResultCallback {
    final ChangePhoneActivity activity;

    ChangePhoneVerifyListener(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.handler.obtainMessage(2004, this.activity.getString(R.string.dlg_msg_logining)).sendToTarget();
    }

    @Override
    public void onSuccess(String json) {
        // The parsed User is used only for its code. Codes other than 0, 1 and 2 post nothing.
        User user = JsonUtil.parseUser(json);
        if (user.getCode() == 0) {
            this.activity.handler.obtainMessage(2007).sendToTarget();
        } else if (user.getCode() == 1) {
            // Code 1 gives verify_code_format_toast and code 2 gives re_set_phone_faile.
            this.activity.handler.obtainMessage(2006, this.activity.context.getResources().getString(R.string.verify_code_format_toast)).sendToTarget();
        } else if (user.getCode() == 2) {
            this.activity.handler.obtainMessage(2006, this.activity.context.getResources().getString(R.string.re_set_phone_faile)).sendToTarget();
        }
    }

    @Override
    public void onFinish() {
        this.activity.handler.sendEmptyMessage(2005);
    }

    @Override
    public void onError(RequestException exception) {
        // Both network failure callbacks post network_error under 2006.
        this.activity.handler.obtainMessage(2006, this.activity.getString(R.string.network_error)).sendToTarget();
    }

    @Override
    public void onNoNetwork() {
        this.activity.handler.obtainMessage(2006, this.activity.getString(R.string.network_error)).sendToTarget();
    }
}
