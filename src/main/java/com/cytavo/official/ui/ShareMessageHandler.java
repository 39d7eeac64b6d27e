/*
 * Bridge handler for a share started by the page: it stores the share data through parseShareData
 * first and only then calls the activity's share, always in that order; the callback is never
 * answered.
 */
package com.cytavo.official.ui;

import com.cytavo.official.util.WebBridge;

class ShareMessageHandler implements WebBridge.BridgeHandler {

    final WebViewActivity.JsBridge handler;
    final WebViewActivity activity;

    ShareMessageHandler(WebViewActivity.JsBridge handler, WebViewActivity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, WebBridge.MessageCallback callback) {
        handler.parseShareData(data);
        handler.activity.share();
    }

}
