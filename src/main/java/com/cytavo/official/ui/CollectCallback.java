/*
 * Network callback for collecting a job card on GoudaChanceUI, which maps each outcome onto
 * handler message codes. onStart posts 1001. On success the server code picks the message: 0
 * becomes 1005, 100 and -100 are forwarded under the same number, and anything else becomes 1006.
 * Errors and a missing network both post 1004.
 */
package com.cytavo.official.ui;

import android.os.Message;

import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

class CollectCallback implements ResultCallback {
    final GoudaChanceUI ui;

    CollectCallback(GoudaChanceUI ui) {
        this.ui = ui;
    }

    @Override
    public void onStart() {
        ui.handler.sendEmptyMessage(1001);
    }

    @Override
    public void onSuccess(final String json) {
        AppLogger.logVerbose("json", "json=" + json);
        ResponseBean bean = JsonUtil.parseResponseBean(json);
        int code = bean.getCode();
        // For example, server code -100 posts a message whose what is -100, while codes such as 5
        // or -1 all collapse to 1006.
        if (code == 0) {
            Message message = ui.handler.obtainMessage();
            message.what = 1005;
            ui.handler.sendMessage(message);
        } else if (code == 100) {
            Message message = ui.handler.obtainMessage();
            message.what = 100;
            ui.handler.sendMessage(message);
        } else if (code == -100) {
            Message message = ui.handler.obtainMessage();
            message.what = -100;
            ui.handler.sendMessage(message);
        } else {
            Message message = ui.handler.obtainMessage();
            message.what = 1006;
            ui.handler.sendMessage(message);
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onNoNetwork() {
        // Both onNoNetwork and onError post 1004: a toast plus closing the loading dialog.
        ui.handler.obtainMessage(1004)
                .sendToTarget();
    }

    @Override
    public void onError(RequestException mAppException) {
        ui.handler.obtainMessage(1004)
                .sendToTarget();
    }
}
