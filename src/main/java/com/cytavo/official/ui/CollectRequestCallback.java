/*
 * Turns the life cycle of a collect request into handler messages for MyCollectActivity. Start, no
 * network, error and finish each post a fixed code. Success parses the response and posts one of
 * two codes, depending on whether its code is 0.
 */
package com.cytavo.official.ui;

import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

class CollectRequestCallback implements ResultCallback {
    private boolean completed;
    final MyCollectActivity activity;

    CollectRequestCallback(MyCollectActivity activity) {
        this.activity = activity;
        // Only this constructor assigns completed, so onFinish sends both 10004 and 666666.
        this.completed = false;
    }

    @Override
    public void onError(RequestException e) {
        this.activity.handler.obtainMessage(999999).sendToTarget();
    }

    @Override
    public void onStart() {
        this.activity.handler.sendEmptyMessage(10003);
    }

    @Override
    public void onFinish() {
        // 10004 is queued before 666666, so the handler receives them in that order.
        this.activity.handler.sendEmptyMessage(10004);
        if (!this.completed) {
            this.activity.handler.sendEmptyMessage(666666);
        }
    }

    @Override
    public void onNoNetwork() {
        this.activity.handler.obtainMessage(888888).sendToTarget();
    }

    @Override
    public void onSuccess(String msg) {
        AppLogger.logVerbose("json", "json=" + msg);
        // Only a response code of 0 posts 124456; any other value, such as 1, posts 10002.
        if (JsonUtil.parseResponseBean(msg).getCode() == 0) {
            this.activity.handler.sendEmptyMessage(124456);
        } else {
            this.activity.handler.sendEmptyMessage(10002);
        }
    }
}
