/*
 * Unwraps a quoted string value and hands it to the stored StringCallback; without a
 * StringCallback the value is ignored.
 */
package com.cytavo.official.util;

import android.webkit.ValueCallback;

/**
 * 字符串结果的ValueCallback，去掉首尾引号和反斜杠后回调。
 */
class JsValueCallback implements ValueCallback<String> {
	JsValueCallback(WebBridge webBridge, WebBridge.StringCallback cb) {
		mWebBridge = webBridge;
		mCb = cb;
	}

	final WebBridge.StringCallback mCb;
	final WebBridge mWebBridge;

	@Override
	public void onReceiveValue(String value) {
		handleResult(value);
	}

	public void handleResult(String value) {
		if (mCb != null) {
			// Only quote-wrapped values change: the outer quotes go and every backslash is
			// removed, so "a\"b" becomes a"b, while unquoted text passes through as is.
			if (value != null && value.startsWith("\"") && value.endsWith("\"")) {
				value = value.substring(1, value.length() - 1);
				value = value.replaceAll("\\\\", "");
			}
			mCb.onResult(value);
		}
	}
}
