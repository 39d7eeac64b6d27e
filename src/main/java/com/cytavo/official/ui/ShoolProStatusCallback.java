/*
 * Reports a status request for ShoolProDetailUI through its handler. It posts 16003 on start,
 * 16005 on finish, 3 for response code 0, and 4 followed by 777777 for any other code. finished is
 * set only on the non-zero path, so onFinish adds 666666 after a zero code, no network or an
 * error.
 */
package com.cytavo.official.ui;

import android.os.Message;

import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

class ShoolProStatusCallback implements ResultCallback {
    final ShoolProDetailUI ui;
    private boolean finished;

    ShoolProStatusCallback(ShoolProDetailUI ui) {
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

        // The code comes from the generic response bean, and every value other than 0 takes the
        // failure branch.
        int code = JsonUtil.parseResponseBean(json).getCode();
        if (code == 0) {
            ui.handler.sendEmptyMessage(3);
        } else {
            Message msg = ui.handler.obtainMessage();
            msg.what = 4;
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

    private void markFinished() {
        finished = true;
        ui.handler.sendEmptyMessage(777777);
    }
}
