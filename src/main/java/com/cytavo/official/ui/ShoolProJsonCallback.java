/*
 * Fetches the detail for ShoolProDetailUI. onSuccess parses the JSON with ui.detailKey; it posts
 * 16001 when a bean results, or 555555 and 777777 when parsing gives null. No network (888888) and
 * errors (999999) also call markFinished, so onFinish posts 16005 and adds 666666 only when
 * finished was never set.
 */
package com.cytavo.official.ui;

import android.os.Message;

import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

class ShoolProJsonCallback implements ResultCallback {
    final ShoolProDetailUI ui;
    private boolean finished;

    ShoolProJsonCallback(ShoolProDetailUI ui) {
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

        // The bean is stored on ui before any message is sent, so the handler reads it from
        // ui.schoolProBean; a null parse also overwrites any earlier bean.
        ui.schoolProBean = JsonUtil.parseSchoolPro(ui.detailKey, json);

        if (ui.schoolProBean != null) {
            ui.handler.sendEmptyMessage(16001);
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
        ui.handler.obtainMessage(888888).sendToTarget();
        markFinished();
    }

    @Override
    public void onError(RequestException ex) {
        ui.handler.obtainMessage(999999).sendToTarget();
        markFinished();
    }

    private void markFinished() {
        finished = true;
        ui.handler.sendEmptyMessage(777777);
    }
}
