/*
 * Turns the response to a request that removes a collected job into JobInfoHandler messages, so
 * every view change happens on the handler's thread. Code 0 sends 1008, where the handler clears
 * isCollected, restores the collect icon and broadcasts the change. Any other code sends 1009 for
 * a failure toast. No network and request errors both send 1004, the network toast.
 */
package com.cytavo.official.ui;

import android.os.Message;

import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class CancelCollectCallback implements ResultCallback {
    final GoudaJobInfoUI activity;

    private boolean pending;

    CancelCollectCallback(GoudaJobInfoUI activity) {
        this.activity = activity;
        this.pending = false;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String json) {
        ResponseBean response = JsonUtil.parseResponseBean(json);
        if (response.getCode() == 0) {

            activity.handler.sendEmptyMessage(1008);

        } else {
            Message msg = activity.handler.obtainMessage();
            msg.what = 1009;
            activity.handler.sendMessage(msg);
        }

    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onNoNetwork() {
        activity.handler.obtainMessage(1004).sendToTarget();
    }

    @Override
    public void onError(RequestException e) {
        activity.handler.obtainMessage(1004).sendToTarget();
    }

}
