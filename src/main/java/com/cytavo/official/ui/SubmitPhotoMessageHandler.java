package com.cytavo.official.ui;

import com.cytavo.official.util.WebBridge;

class SubmitPhotoMessageHandler implements WebBridge.BridgeHandler {

    final WebViewActivity.JsBridge handler;
    final WebViewActivity activity;

    SubmitPhotoMessageHandler(WebViewActivity.JsBridge handler, WebViewActivity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, WebBridge.MessageCallback callback) {
        // Triggers the photo submit on the activity. The message data and callback are not used.
        handler.activity.DoSubmitPhoto();
    }

}
