/*
 * Reports the login request's progress and outcome to AddInfoActivity through handler messages. It
 * sends 4001 with the logging-in text on start, 2535 or 29699 from the reply, 29699 with
 * network_error on error or no network, and 4004 on finish.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.User;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

/**
 * Callback for the user login request.
 */
class LoginCallback2 implements ResultCallback {
    final AddInfoActivity activity;

    LoginCallback2(AddInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.handler.obtainMessage(4001, activity.getString(R.string.dlg_msg_logining)).sendToTarget();
    }

    @Override
    public void onSuccess(String user) {
        // The reply is parsed with JsonUtil.parseUser, and its code is read straight from the
        // result.
        User loginResponse = JsonUtil.parseUser(user);

        // Code 0 saves login info, sends 2535 with the user and sets result -1 (RESULT_OK). Code 1
        // reports bind_account_same_error; anything else reports system_error.
        if (loginResponse.getCode() == 0) {
            loginResponse.setCytavoUser(true);
            // The saved values come from activity.loginInfo, the data the activity already held,
            // not from the parsed reply.
            activity.saveLoginInfo(activity.loginInfo.getToken(), activity.loginInfo.getTokenId(), activity.loginInfo.getType(),
                    activity.loginInfo.getUnionId(), activity.loginInfo.getRefreshToken());
            activity.handler.obtainMessage(2535, loginResponse).sendToTarget();
            activity.setResult(-1);
        } else if (loginResponse.getCode() == 1) {
            String message = activity.mContext.getResources().getString(R.string.bind_account_same_error);
            activity.handler.obtainMessage(29699, message).sendToTarget();
        } else {
            String message = activity.mContext.getResources().getString(R.string.system_error);
            activity.handler.obtainMessage(29699, message).sendToTarget();
        }
    }

    @Override
    public void onError(RequestException e) {
        // Request errors and the no-network case show the same network_error text through message
        // 29699.
        activity.handler.obtainMessage(29699, activity.getString(R.string.network_error)).sendToTarget();
    }

    @Override
    public void onFinish() {
        activity.handler.sendEmptyMessage(4004);
    }

    @Override
    public void onNoNetwork() {
        activity.handler.obtainMessage(29699, activity.getString(R.string.network_error)).sendToTarget();
    }
}
