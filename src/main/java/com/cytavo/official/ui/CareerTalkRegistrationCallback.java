/*
 * Turns each stage of the registration request into a handler message on the registration UI:
 * 19001 at start, 19004 at finish, and one more code for success, a rejected response, an error or
 * no network.
 */
package com.cytavo.official.ui;

import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

/**
 * 招聘会报名
 */
class CareerTalkRegistrationCallback implements ResultCallback {
    private final CareerTalkRegistrationUI ui;

    CareerTalkRegistrationCallback(CareerTalkRegistrationUI ui) {
        this.ui = ui;
    }

    @Override
    public void onStart() {
        ui.handler.sendEmptyMessage(19001);
    }

    @Override
    public void onSuccess(String response) {
        AppLogger.logVerbose("json", "registration  " + response);
        // A parsed code of 0 counts as success (19002); any other code sends 19003.
        if (JsonUtil.parseResponseBean(response).getCode() == 0) {
            ui.handler.sendEmptyMessage(19002);
        } else {
            ui.handler.sendEmptyMessage(19003);
        }
    }

    @Override
    public void onFinish() {
        ui.handler.sendEmptyMessage(19004);
    }

    @Override
    public void onError(RequestException e) {
        // Error and no-network send the same codes, 999999 and 888888, as the campus detail
        // callback.
        ui.handler.obtainMessage(999999).sendToTarget();
    }

    @Override
    public void onNoNetwork() {
        ui.handler.obtainMessage(
                888888)
                .sendToTarget();
    }
}
