/*
 * Handles the reply to an account-binding request for AddInfoActivity by turning each network
 * outcome into a message on the activity's handler or a posted retry. A reply that parses with
 * code 0 saves the activity's stored login info and reports the user. Any other code reports
 * system_error.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.User;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

/**
 * Callback for account binding.
 */
class AccountBindCallback2 implements ResultCallback {
    final AddInfoActivity activity;

    AccountBindCallback2(AddInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String bindInfo) {
        User bindResponse = JsonUtil.parseUser(bindInfo);
        // A reply that parses to null sends no message from this method.
        if (bindResponse != null) {
            if (bindResponse.getCode() == 0) {
                bindResponse.setCytavoUser(true);
                // The token values saved here come from activity.loginInfo, which the activity
                // already held, not from the bind reply.
                activity.saveLoginInfo(activity.loginInfo.getToken(), activity.loginInfo.getTokenId(), activity.loginInfo.getType(),
                        activity.loginInfo.getUnionId(), activity.loginInfo.getRefreshToken());
                activity.handler.obtainMessage(2535, bindResponse).sendToTarget();
                activity.setResult(-1);
            } else {
                String message = activity.mContext.getResources().getString(R.string.system_error);
                activity.handler.obtainMessage(29699, message).sendToTarget();
            }
        }
    }

    @Override
    public void onError(RequestException e) {
        // A failed request shows no error here; RetryRunnable calls activity.retryBind() on the
        // handler's thread.
        activity.handler.post(new RetryRunnable(this));
    }

    @Override
    public void onStart() {
        // no-op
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
