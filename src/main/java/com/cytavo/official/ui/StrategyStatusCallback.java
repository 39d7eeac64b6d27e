/*
 * Reports a StrategyDetailsUI status request through its handler. It posts 17001 on start, 17004
 * on finish, 1 for response code 0, and 2 followed by 777777 for any other code.
 */
package com.cytavo.official.ui;

import android.os.Message;

import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

class StrategyStatusCallback implements ResultCallback {
    final StrategyDetailsUI ui;
    private boolean finished;

    StrategyStatusCallback(StrategyDetailsUI ui) {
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

        // The code comes from the generic response bean, and 0 is the only value treated as
        // success.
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
        ui.handler.sendEmptyMessage(17004);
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
     * After this, a later onFinish posts only 17004 and not 666666; every other path leaves
     * finished false.
     */
    private void markFinished() {
        finished = true;
        ui.handler.sendEmptyMessage(777777);
    }
}
