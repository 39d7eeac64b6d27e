/*
 * Network callback for a collect request on a CorpCampusFragment; it does no UI work itself and
 * only posts message codes to the fragment's handler. Start and finish post 1003 and 1004 around
 * the request, a parsed response code of 0 posts 1008, any other code posts 1009, no network posts
 * 1007 and a request error posts 1002.
 */
package com.cytavo.official.fragments;

import android.os.Message;

import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

class CorpCampusCollectCallback implements ResultCallback {
    final CorpCampusFragment owner;
    private boolean collecting = false;

    CorpCampusCollectCallback(CorpCampusFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onStart() {
        // 显示进度对话框
        owner.handler.sendEmptyMessage(1003);
    }

    @Override
    public void onSuccess(String result) {

        AppLogger.logVerbose("json", "json=" + result);
        // Only a response code of exactly 0 counts as success; every other value is reported as a
        // failed collect.
        if (JsonUtil.parseResponseBean(result).getCode() == 0) {
            owner.handler.sendEmptyMessage(1008);
        } else {
            // The failure message is built by hand here, but the handler sees only its what value,
            // just as with sendEmptyMessage.
            Message msg = owner.handler.obtainMessage();
            msg.what = 1009;
            owner.handler.sendMessage(msg);
            cleanup();
            return;
        }

    }

    @Override
    public void onFinish() {
        // 隐藏进度对话框
        owner.handler.sendEmptyMessage(1004);
    }

    @Override
    public void onNoNetwork() {
        owner.handler.obtainMessage(1007).sendToTarget();
    }

    @Override
    public void onError(RequestException e) {
        owner.handler.obtainMessage(1002).sendToTarget();
    }

    private void cleanup() {

    }

}
