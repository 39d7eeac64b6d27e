/*
 * Forwards each message to the bridge's callParentMethod as a new JsMessage that pairs the data
 * with the URL stored at construction.
 */
package com.cytavo.official.util;

/**
 * 回调适配器。
 */
class JsMessageCallbackAdapter implements WebBridge.MessageCallback {
	JsMessageCallbackAdapter(WebBridge webBridge, String url) {
		mWebBridge = webBridge;
		mUrl = url;
	}

	final String mUrl;
	final WebBridge mWebBridge;

	@Override
	public void onMessage(Object data) {
		final WebBridge.JsMessage message = mWebBridge.new JsMessage();
		message.url = mUrl;
		message.data = data;
		mWebBridge.callParentMethod(message);
	}
}
