/*
 * Turns the reply to a ShoolProDetailUI request into handler messages. onStart posts 16003, and
 * onFinish posts 16005. onSuccess maps the response code: 0 posts 16009, 100 posts 169999, 11
 * posts nothing, and any other code posts 555555 and then 777777. The finished flag is set only by
 * markFinished and decides whether onFinish also posts 666666.
 */
package com.cytavo.official.ui;

import android.os.Message;

import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

class ShoolProCodeCallback implements ResultCallback {
    final ShoolProDetailUI ui;
    private boolean finished;

    ShoolProCodeCallback(ShoolProDetailUI ui) {
        this.ui = ui;
        finished = false;
    }

    @Override
    public void onStart() {
        ui.handler.sendEmptyMessage(16003);
    }

    @Override
    public void onSuccess(String json) {
        AppLogger.logVerbose("json", "json=" + json);

        int code = JsonUtil.parseResponseBean(json).getCode();
        if (code == 0) {
            ui.handler.sendEmptyMessage(16009);
        } else if (code == 100) {
            ui.handler.sendEmptyMessage(169999);
        } else if (code == 11) {
            // code 11 sends no message
        } else {
            Message msg = ui.handler.obtainMessage();
            msg.what = 555555;
            ui.handler.sendMessage(msg);
            markFinished();
        }
    }

    @Override
    public void onFinish() {
        ui.handler.sendEmptyMessage(16005);
        if (!finished) {
            ui.handler.sendEmptyMessage(666666);
        }
    }

    @Override
    public void onNoNetwork() {
        // This path leaves finished false, so a later onFinish still posts 666666.
        ui.handler.obtainMessage(888888).sendToTarget();
    }

    @Override
    public void onError(RequestException ex) {
        ui.handler.obtainMessage(999999).sendToTarget();
    }

    /**
     * Setting finished before posting 777777 makes a later onFinish skip 666666.
     */
    private void markFinished() {
        finished = true;
        ui.handler.sendEmptyMessage(777777);
    }
}
