package com.cytavo.official.util;

import android.webkit.WebView;

import com.cytavo.official.ui.AndroidMethodInvoker;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Bridge between a page and its screen. The page sends a message by loading a bridge:// URL
 * (bridge://app/submitPhoto, bridge://app/openJobUrl?jobId=1): a registered handler takes it, any
 * other message goes to the screen's runAndroidMethod. The screen asks the page through its
 * window.CytavoBridge object.
 */
public class WebBridge {

	public static final String SCHEME = "bridge://";

	public interface MessageCallback {
		void onMessage(Object data);
	}

	public interface BridgeHandler {
		void handle(Object data, MessageCallback callback);
	}

	public interface StringCallback {
		void onResult(String result);
	}

	/** A reply to the page: the message it answers and the data. */
	public class JsMessage {
		public String url;
		public Object data;
	}

	private final WebView webView;
	private final AndroidMethodInvoker parent;
	private final Map<String, BridgeHandler> handlers = new HashMap<String, BridgeHandler>();

	public WebBridge(WebView webView, AndroidMethodInvoker parent) {
		this.webView = webView;
		this.parent = parent;
	}

	public void registerHandler(String name, BridgeHandler handler) {
		handlers.put(name, handler);
	}

	/**
	 * Takes a URL the page loads. Returns false when it is no bridge message and should load.
	 */
	public boolean handleUrl(String url) {
		if (url == null || !url.startsWith(SCHEME)) {
			return false;
		}
		callParentMethod(url);
		return true;
	}

	/** Asks the page's own handler name; its answer ("null" without one) goes to callback. */
	public void callHandler(String name, final MessageCallback callback) {
		webView.evaluateJavascript("window.CytavoBridge && CytavoBridge.call('" + name + "')",
				new JsValueCallback(this, new StringCallback() {
					@Override
					public void onResult(String result) {
						callback.onMessage("null".equals(result) ? null : result);
					}
				}));
	}

	/** A message from the page (bridge://app/NAME?...): to the handler NAME, else to the screen. */
	void callParentMethod(String url) {
		WebUtils.UrlParts parts = WebUtils.parseUrl(url);
		BridgeHandler handler = parts == null ? null : handlers.get(parts.path.replace("/", ""));
		if (handler != null) {
			handler.handle(parts.params.get("data"), new JsMessageCallbackAdapter(this, url));
		} else {
			parent.runAndroidMethod(url);
		}
	}

	/** A handler's reply, back to the page. */
	void callParentMethod(JsMessage message) {
		webView.evaluateJavascript("window.CytavoBridge && CytavoBridge.onReply("
				+ new Gson().toJson(message) + ")", null);
	}
}
