/*
 * Result callback for a request from DashanSwitchFilterUI whose body parses into an
 * AccostInterestResponseBean. On success it parses on the callback's thread and posts an
 * InterestResponseHandler to the UI thread; on no-network it posts a NetworkNullToast.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.AccostInterestResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class InterestRequestCallback implements ResultCallback {

    DashanSwitchFilterUI ui;

    InterestRequestCallback(DashanSwitchFilterUI parent) {
        ui = parent;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String message) {
        // No try block surrounds the parse, so any exception it throws leaves onSuccess uncaught.
        AccostInterestResponseBean response = JsonUtil.parseAccostInterestResponse(message);
        InterestResponseHandler handler = new InterestResponseHandler(this, response);
        ui.runOnUiThread(handler);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onNoNetwork() {
        NetworkNullToast toast = new NetworkNullToast(this);
        ui.runOnUiThread(toast);
    }

    @Override
    public void onError(RequestException ex) {
        // Errors reuse the no-network path, so both cases show the same toast.
        onNoNetwork();
    }

}
