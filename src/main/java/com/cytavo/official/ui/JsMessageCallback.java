/*
 * Forwards each reply from the page to JsBridge.parseShareData unchanged, whatever its type or
 * value.
 */
package com.cytavo.official.ui;

import com.cytavo.official.util.WebBridge;

class JsMessageCallback implements WebBridge.MessageCallback {

    final WebViewActivity.JsBridge handler;

    JsMessageCallback(WebViewActivity.JsBridge handler) {
        this.handler = handler;
    }

    @Override
    public void onMessage(Object data) {
        handler.parseShareData(data);
    }

}
