/*
 * Reports the verification-code check to GetIdentCodeActivity's handler: 3001 with the registering
 * text on start, 3004 on finish, 3002 with the user when the response code is 0, and 3003 with a
 * toast string for every other code or failure. The handler shows and closes the loading dialog,
 * opens the password step on 3002 and toasts on 3003.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.User;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class IdentCodeCallback implements ResultCallback {
    final GetIdentCodeActivity activity;
    final User user;

    IdentCodeCallback(GetIdentCodeActivity activity, User user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onSuccess(String json) {
        // Codes other than 0, 1 and 2 get the generic failed-code text.
        if (JsonUtil.parseUser(json).getCode() == 0) {
            activity.handler
                    .obtainMessage(3002, user).sendToTarget();
        } else if (JsonUtil.parseUser(json).getCode() == 1) {// 验证码不合法
            activity.handler.obtainMessage(3003,
                    activity.getString(R.string.verify_code_format_toast)).sendToTarget();
        } else if (JsonUtil.parseUser(json).getCode() == 2) { // 验证码验证超时
            activity.handler.obtainMessage(3003,
                    activity.getString(R.string.verify_code_timeover_toast)).sendToTarget();
        } else {// 验证码无效
            activity.handler.obtainMessage(3003,
                    activity.getString(R.string.verify_code_faile_toast)).sendToTarget();
        }
    }

    @Override
    public void onFinish() {
        activity.handler.sendEmptyMessage(3004);
    }

    @Override
    public void onError(RequestException e) {
        activity.handler.obtainMessage(3003,
                activity.getString(R.string.network_error)).sendToTarget();
    }

    @Override
    public void onNoNetwork() {
        // No network reuses the network_error text rather than a separate string.
        activity.handler.obtainMessage(3003,
                activity.getString(R.string.network_error)).sendToTarget();
    }

    @Override
    public void onStart() {
        activity.handler.obtainMessage(3001,
                activity.getString(R.string.dlg_msg_registing)).sendToTarget();
    }
}
