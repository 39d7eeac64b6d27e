/*
 * Request callback for CytavoLogin. onFinish posts 2007, onError and onNoNetwork post 2006 with
 * the network_error string, and onStart posts nothing.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class CytavoLoginCallback implements ResultCallback {
    final CytavoLogin login;

    CytavoLoginCallback(CytavoLogin login) {
        this.login = login;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String json) {
        // Parses the reply and checks for code 0, without posting any message.
        if (JsonUtil.parseResponseBean(json).getCode() == 0) {
        }
    }

    @Override
    public void onFinish() {
        // Posts 2007 with no payload.
        this.login.handler.sendEmptyMessage(2007);
    }

    @Override
    public void onError(RequestException exception) {
        // Both failure callbacks post the same network_error text under 2006.
        this.login.handler.obtainMessage(2006, this.login.getString(R.string.network_error)).sendToTarget();
    }

    @Override
    public void onNoNetwork() {
        this.login.handler.obtainMessage(2006, this.login.getString(R.string.network_error)).sendToTarget();
    }
}
