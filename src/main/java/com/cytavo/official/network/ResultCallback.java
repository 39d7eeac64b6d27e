package com.cytavo.official.network;

/**
 * Outcome of one request sent through NetworkManager or HttpRequestManager.
 * Offline, only onNoNetwork is called. Otherwise onStart runs on the caller's thread, then
 * onFinish and one of onSuccess or onError run on a worker thread.
 */
public interface ResultCallback {

	void onStart();

	void onSuccess(String response);

	void onError(RequestException e);

	void onFinish();

	void onNoNetwork();
}
