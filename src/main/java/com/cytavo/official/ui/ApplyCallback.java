package com.cytavo.official.ui;

import android.os.Message;

import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

/**
 * Handles an apply request. Results reach GoudaChanceHandler as messages 1001 to 1004.
 */
class ApplyCallback implements ResultCallback {
    final GoudaChanceUI ui;

    ApplyCallback(GoudaChanceUI ui) {
        this.ui = ui;
    }

    @Override
    public void onStart() {
        ui.handler.sendEmptyMessage(1001);
    }

    @Override
    public void onSuccess(final String json) {
        AppLogger.logVerbose("json", "json=" + json);
        ResponseBean beans = JsonUtil.parseResponseBean(json);
        // If parsing yields null, 1004 is posted to close the loading dialog.
        if (beans == null) {
            ui.handler.sendEmptyMessage(1004);
        } else {
            if (beans.getCode() != 0) {
                Message m = new Message();
                m.what = 1002;
                m.arg1 = beans.getCode();
                // code 100 carries a URL to open in the browser
                if (beans.getCode() == 100) {
                    m.obj = beans.getApplyUrl();
                }
                ui.handler.sendMessage(m);
            } else {
                // On code 0 the job being applied becomes the applied job before 1003 is posted.
                ui.appliedJob = ui.applyingJob;
                ui.handler.sendEmptyMessage(1003);
            }
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onNoNetwork() {
        // Both onNoNetwork and onError post 1004, which shows the network_null toast and closes
        // the loading dialog.
        ui.handler.obtainMessage(1004)
                .sendToTarget();
    }

    @Override
    public void onError(RequestException mAppException) {
        ui.handler
                .obtainMessage(1004)
                .sendToTarget();
    }
}
