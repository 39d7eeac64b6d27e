/*
 * Turns a StrategyDetailsUI request result into handler messages. It posts 17001 on start, 17004
 * on finish, 4 when the response code is 0, and 55 followed by 777777 for any other code. The
 * finished flag is set only by markFinished on the non-zero path, and it keeps onFinish from also
 * posting 666666.
 */
package com.cytavo.official.ui;

import android.os.Message;

import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

class StrategyJsonCallback implements ResultCallback {
    final StrategyDetailsUI ui;
    private boolean finished;

    StrategyJsonCallback(StrategyDetailsUI ui) {
        this.ui = ui;
        finished = false;
    }

    @Override
    public void onStart() {
        ui.handler.sendEmptyMessage(17001);
    }

    @Override
    public void onSuccess(String json) {
        AppLogger.logVerbose("json", "json=" + json);
        int code = JsonUtil.parseResponseBean(json).getCode();
        if (code == 0) {
            ui.handler.sendEmptyMessage(4);
        } else {
            Message msg = ui.handler.obtainMessage();
            msg.what = 55;
            ui.handler.sendMessage(msg);
            markFinished();
        }
    }

    @Override
    public void onFinish() {
        ui.handler.sendEmptyMessage(17004);
        if (!finished) {
            ui.handler.sendEmptyMessage(666666);
        }
    }

    @Override
    public void onNoNetwork() {
        // No network or an error leaves finished false, so a later onFinish still posts 666666.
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
