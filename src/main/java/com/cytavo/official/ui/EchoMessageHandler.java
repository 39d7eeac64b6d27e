/*
 * Web bridge handler that ignores the incoming data and always answers the caller's callback with
 * the same fixed response string.
 */
package com.cytavo.official.ui;

import com.cytavo.official.util.WebBridge;

class EchoMessageHandler implements WebBridge.BridgeHandler {

    final WebViewActivity activity;

    EchoMessageHandler(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(Object data, WebBridge.MessageCallback callback) {
        callback.onMessage("Response for message from ObjC!");
    }

}
