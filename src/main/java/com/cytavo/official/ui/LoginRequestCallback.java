/*
 * Reports an account-binding request to AccountManageUI's handler. Start posts 2004 with the
 * logging-in text, and finish posts 2007. A success code of 0 posts 3312 with bind_success. Every
 * failure posts 3319 with an error text.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

class LoginRequestCallback implements ResultCallback {
    final AccountManageUI accountUi;

    LoginRequestCallback(AccountManageUI ui) {
        this.accountUi = ui;
    }

    @Override
    public void onFinish() {
        // Logged at error level on every finish, whether the request succeeded or not.
        AppLogger.logError(AccountManageUI.TAG, "doLogin cancelProgress!!!");
        this.accountUi.handler.sendEmptyMessage(2007);
    }

    @Override
    public void onSuccess(String msg) {
        int code = JsonUtil.parseResponseBean(msg).getCode();
        // Code 1 maps to bind_account_same_error and any other nonzero code maps to system_error;
        // both use 3319.
        switch (code) {
            case 0:
                this.accountUi.handler.obtainMessage(3312, this.accountUi.context.getResources().getString(R.string.bind_success)).sendToTarget();
                return;
            case 1:
                this.accountUi.handler.obtainMessage(3319, this.accountUi.context.getResources().getString(R.string.bind_account_same_error)).sendToTarget();
                return;
            default:
                this.accountUi.handler.obtainMessage(3319, this.accountUi.context.getResources().getString(R.string.system_error)).sendToTarget();
                return;
        }
    }

    @Override
    public void onStart() {
        this.accountUi.handler.obtainMessage(2004, this.accountUi.getString(R.string.dlg_msg_logining)).sendToTarget();
    }

    @Override
    public void onNoNetwork() {
        // No network and request errors both show network_error under 3319, so the screen cannot
        // tell them apart by message.
        this.accountUi.handler.obtainMessage(3319, this.accountUi.getString(R.string.network_error)).sendToTarget();
    }

    @Override
    public void onError(RequestException e) {
        this.accountUi.handler.obtainMessage(3319, this.accountUi.getString(R.string.network_error)).sendToTarget();
    }
}
