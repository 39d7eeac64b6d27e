/*
 * Turns each stage of a campus detail request into a handler message on the UI: one code at start,
 * one at finish, and separate codes for success, a failed response, an error and no network.
 */
package com.cytavo.official.ui;

import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

class CampusDetailCallback implements ResultCallback {
    private final CampusDetailUI ui;

    CampusDetailCallback(CampusDetailUI ui) {
        this.ui = ui;
    }

    @Override
    public void onStart() {
        ui.handler.sendEmptyMessage(17001);
    }

    @Override
    public void onSuccess(String response) {
        AppLogger.logVerbose("json", "registration  " + response);
        // Success means the parsed response code is 0; any other code sends 17003 instead of 6.
        if (JsonUtil.parseResponseBean(response).getCode() == 0) {
            ui.handler.sendEmptyMessage(6);
        } else {
            ui.handler.sendEmptyMessage(17003);
        }
    }

    @Override
    public void onFinish() {
        ui.handler.sendEmptyMessage(17004);
    }

    @Override
    public void onError(RequestException e) {
        ui.handler.obtainMessage(999999).sendToTarget();
    }

    @Override
    public void onNoNetwork() {
        ui.handler.obtainMessage(
                888888)
                .sendToTarget();
    }
}
