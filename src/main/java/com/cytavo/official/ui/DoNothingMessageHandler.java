/*
 * Web bridge handler that ignores both the message data and the callback, and calls
 * DoNothingAfterfinishCompleteProfile on the activity reached through the JsBridge rather than
 * through its own activity field.
 */
package com.cytavo.official.ui;

import com.cytavo.official.util.WebBridge;

class DoNothingMessageHandler implements WebBridge.BridgeHandler {

    final WebViewActivity.JsBridge handler;
    final WebViewActivity activity;

    DoNothingMessageHandler(WebViewActivity.JsBridge handler, WebViewActivity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, WebBridge.MessageCallback callback) {
        handler.activity.DoNothingAfterfinishCompleteProfile();
    }

}
