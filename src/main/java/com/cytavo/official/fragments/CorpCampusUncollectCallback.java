/*
 * Network callback for an uncollect request on a CorpCampusFragment, built like the collect
 * callback but with its own result codes. Start and finish post 1003 and 1004, a parsed response
 * code of 0 posts 1005 so the handler marks the item as not favorited and broadcasts, any other
 * code posts 1006, no network posts 1007 and a request error posts 1002.
 */
package com.cytavo.official.fragments;

import android.os.Message;

import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

class CorpCampusUncollectCallback implements ResultCallback {
    final CorpCampusFragment owner;

    CorpCampusUncollectCallback(CorpCampusFragment owner) {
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
        if (JsonUtil.parseResponseBean(result).getCode() == 0) {
            owner.handler.sendEmptyMessage(1005);
        } else {
            Message msg = owner.handler.obtainMessage();
            msg.what = 1006;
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
