/*
 * Reports a ShoolProDetailUI request result through the UI handler. It posts 16003 on start, 16005
 * on finish, 1 when the response code is 0, and 2 followed by 777777 for any other code. Only the
 * non-zero path sets finished, so onFinish adds 666666 after success, no network or an error, but
 * not after a rejected code.
 */
package com.cytavo.official.ui;

import android.os.Message;

import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

class ShoolProResultCallback implements ResultCallback {
    final ShoolProDetailUI ui;
    private boolean finished;

    ShoolProResultCallback(ShoolProDetailUI ui) {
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
            ui.handler.sendEmptyMessage(1);
        } else {
            Message msg = ui.handler.obtainMessage();
            msg.what = 2;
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
        ui.handler.obtainMessage(888888).sendToTarget();
    }

    @Override
    public void onError(RequestException ex) {
        ui.handler.obtainMessage(999999).sendToTarget();
    }

    /**
     * Setting finished here is what makes a later onFinish skip 666666.
     */
    private void markFinished() {
        finished = true;
        ui.handler.sendEmptyMessage(777777);
    }
}
