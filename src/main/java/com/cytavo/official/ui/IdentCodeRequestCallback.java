/*
 * Translates the verification-code request's events into messages on the activity's handler. It
 * sends message 3001 at start and 3004 at finish, and message 3003 carrying a string resource for
 * each failure. On success the response is parsed and its code chooses the text. Code 0 sends
 * nothing extra, so for an accepted request the handler sees only the start and finish messages.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

/**
 * 验证码请求回调
 */
class IdentCodeRequestCallback implements ResultCallback {
    final GetIdentCodeActivity activity;

    IdentCodeRequestCallback(GetIdentCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.handler.sendEmptyMessage(3001);
    }

    @Override
    public void onSuccess(String result) {
        ResponseBean bean = JsonUtil.parseResponseBean(result);
        // A null bean is reported with the same network_error text that onError and onNoNetwork
        // use.
        if (bean == null) {
            activity.handler.obtainMessage(3003, activity.getString(R.string.network_error)).sendToTarget();
            return;
        }
        // Codes 1, 2 and 3 each map to their own string. Any other non-zero code, for example 7,
        // falls back to network_error.
        if (bean.getCode() != 0) {
            if (bean.getCode() == 1) {
                activity.handler.obtainMessage(3003,
                        activity.getString(R.string.reg_tomany_tiem)).sendToTarget();
            } else if (bean.getCode() == 2) {
                activity.handler.obtainMessage(3003, activity.getString(R.string.reg_send_error))
                        .sendToTarget();
            } else if (bean.getCode() == 3) {
                activity.handler.obtainMessage(3003,
                        activity.getString(R.string.reg_phonenum_error)).sendToTarget();
            } else {
                activity.handler.obtainMessage(3003, activity.getString(R.string.network_error))
                        .sendToTarget();
            }
        }
    }

    @Override
    public void onFinish() {
        activity.handler.sendEmptyMessage(3004);
    }

    @Override
    public void onError(RequestException ex) {
        activity.handler.obtainMessage(3003, activity.getString(R.string.network_error)).sendToTarget();
    }

    @Override
    public void onNoNetwork() {
        activity.handler.obtainMessage(3003, activity.getString(R.string.network_error)).sendToTarget();
    }
}
