package com.cytavo.official.network;

import android.os.Handler;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * A ResultCallback that hands the request states to its host's handler: 5 start, 6 result,
 * 7 server message (non-zero code), 2 empty reply, 0 network error, 1 no network. The host's
 * handler then calls back onLoadStart, onResult, onServerMessage, onDataNull, onNetworkError or
 * onNetworkNull on the host's thread. Without a host, subclasses override the ResultCallback
 * methods themselves.
 */
public abstract class MessageDispatcher implements ResultCallback {

	private HandlerHost host;
	private boolean showLoading;
	private volatile boolean cancelled;
	public boolean completed;

	public MessageDispatcher() {
	}

	public MessageDispatcher(HandlerHost host, boolean showLoading) {
		this.host = host;
		this.showLoading = showLoading;
	}

	/** The reply body, on the host's thread. */
	public abstract void onResponse(String json);

	public void onResult(String json) {
		onResponse(json);
	}

	public boolean isShowLoadingDialog() {
		return showLoading;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	@Override
	public void onStart() {
		if (host != null) {
			host.setCallBack(this);
			send(5, null);
		}
	}

	@Override
	public void onSuccess(String response) {
		if (host == null) {
			return;
		}
		if (TextUtils.isEmpty(response)) {
			send(2, null);
			return;
		}
		try {
			JSONObject json = new JSONObject(response);
			if (json.optInt("code", 0) != 0) {
				send(7, json.optString("msg"));
				return;
			}
		} catch (Exception e) {
			// not an object (e.g. a plain list): handed on as it is
		}
		send(6, response);
	}

	@Override
	public void onError(RequestException e) {
		send(0, null);
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onNoNetwork() {
		send(1, null);
	}

	/** Subclasses end a failed request here. */
	public void onEnd() {
	}

	public void onLoadStart() {
	}

	public void onNetworkError() {
	}

	public void onNetworkNull() {
	}

	public void onDataNull() {
	}

	public void onServerMessage() {
	}

	private void send(int what, Object obj) {
		if (!cancelled && host != null && host.getHandler() != null) {
			Handler handler = host.getHandler();
			handler.sendMessage(handler.obtainMessage(what, obj));
		}
	}
}
