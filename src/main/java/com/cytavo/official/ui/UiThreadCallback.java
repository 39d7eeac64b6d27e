package com.cytavo.official.ui;

import android.app.Activity;

import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;

/**
 * A request's reply, or its absence (no network, an error), handed to the activity's thread: the
 * base of the login captcha and password recovery callbacks.
 */
abstract class UiThreadCallback implements ResultCallback {

	final Activity host;

	UiThreadCallback(Activity host) {
		this.host = host;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(final String response) {
		host.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				onReply(response);
			}
		});
	}

	@Override
	public void onError(RequestException e) {
		onNoNetwork();
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onNoNetwork() {
		host.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				onNoReply();
			}
		});
	}

	/** The server's reply, on the activity's thread. */
	abstract void onReply(String response);

	/** No reply came, on the activity's thread. */
	abstract void onNoReply();
}
