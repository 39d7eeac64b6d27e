/*
 * Passes a string result to the bridge's callParentMethod, dropping null and empty strings.
 */
package com.cytavo.official.util;

/**
 * 参数为字符串类型的回调适配器。
 */
class JsStringCallbackAdapter implements WebBridge.StringCallback {
	JsStringCallbackAdapter(WebBridge webBridge) {
		mWebBridge = webBridge;
	}

	final WebBridge mWebBridge;

	@Override
	public void onResult(String result) {
		if (result != null && result.length() != 0) {
			mWebBridge.callParentMethod(result);
		}
	}
}
