/*
 * Result callback for the logout request that only logs the raw response at debug level. Start,
 * finish, error and no-network events do nothing, so the caller gets no feedback in any case.
 */
package com.cytavo.official.ui;

import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;

class SetLogoutCallback implements ResultCallback {
    final SetActivity activity;

    SetLogoutCallback(SetActivity setActivity) {
        activity = setActivity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String json) {
        AppLogger.logDebug("logout :" + json);
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onError(RequestException ex) {

    }

    @Override
    public void onNoNetwork() {

    }
}
