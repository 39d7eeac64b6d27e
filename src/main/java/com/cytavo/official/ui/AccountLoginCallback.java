/*
 * Turns each stage of a network request into a message on the AccountManageUI handler, and that
 * handler then changes the UI. onStart posts 2004 with a progress text. onSuccess parses the reply
 * and posts 3312 or 2011. onFinish logs and posts the empty 2007. The error path and the
 * no-network path both post 2312 with the same text.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

class AccountLoginCallback implements ResultCallback {
    final AccountManageUI activity;

    AccountLoginCallback(AccountManageUI activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.handler.obtainMessage(2004,
                activity.getString(R.string.dlg_msg_logining)).sendToTarget();
    }

    @Override
    public void onSuccess(String result) {
        ResponseBean responseBean = JsonUtil.parseResponseBean(result);
        int code = responseBean.getCode();
        String msg = responseBean.getMsg();
        // Only code 0 counts as success and carries the bind_success text; any other code passes
        // the server's own msg through as the message object.
        if (code == 0) {
            activity.handler.obtainMessage(3312,
                    activity.context.getResources().getString(R.string.bind_success)).sendToTarget();
        } else {
            activity.handler.obtainMessage(2011, msg).sendToTarget();
        }
    }

    @Override
    public void onFinish() {
        AppLogger.logError(AccountManageUI.TAG, "doLogin cancelProgress!!!");
        activity.handler.sendEmptyMessage(2007);
    }

    @Override
    public void onError(RequestException e) {
        activity.handler.obtainMessage(2312,
                activity.getString(R.string.network_error)).sendToTarget();
    }

    @Override
    public void onNoNetwork() {
        activity.handler.obtainMessage(2312,
                activity.getString(R.string.network_error)).sendToTarget();
    }
}
