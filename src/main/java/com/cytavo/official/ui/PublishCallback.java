package com.cytavo.official.ui;

import android.os.Handler;

import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

/**
 * Tells a publishing screen's handler how its post went: 1 sending, 3 posted, 4 refused,
 * 5 network error, 6 no network, 2 done.
 */
class PublishCallback implements ResultCallback {

	final Handler handler;

	PublishCallback(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onStart() {
		handler.sendEmptyMessage(1);
	}

	@Override
	public void onSuccess(String response) {
		handler.sendEmptyMessage(JsonUtil.parseResponseBean(response).getCode() == 0 ? 3 : 4);
	}

	@Override
	public void onError(RequestException e) {
		handler.sendEmptyMessage(5);
	}

	@Override
	public void onFinish() {
		handler.sendEmptyMessage(2);
	}

	@Override
	public void onNoNetwork() {
		handler.sendEmptyMessage(6);
	}
}
