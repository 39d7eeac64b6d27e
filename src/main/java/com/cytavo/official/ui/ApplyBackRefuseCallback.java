/*
 * Turns the result of a refusal request into message codes on ApplayBackFeedUI's handler. It sends
 * MSG_REFUSED when the parsed code is 0 and 777777 otherwise. No network and errors first post
 * their own toast code, then 777777 to close the loading dialog and show the failure text.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

/**
 * Answer to a refusal: done, or a failure (777777).
 */
class ApplyBackRefuseCallback implements ResultCallback {

	final ApplayBackFeedUI feedUi;

	ApplyBackRefuseCallback(ApplayBackFeedUI feedUi) {
		this.feedUi = feedUi;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onSuccess(String json) {
		ResponseBean response = JsonUtil.parseResponseBean(json);
		// A body that parses to null counts as a failure.
		if (response != null && response.getCode() == 0) {
			feedUi.handler.sendEmptyMessage(ApplayBackFeedUI.MSG_REFUSED);
		} else {
			feedUi.handler.sendEmptyMessage(777777);
		}
	}

	@Override
	public void onNoNetwork() {
		feedUi.handler.sendEmptyMessage(888888);
		feedUi.handler.sendEmptyMessage(777777);
	}

	@Override
	public void onError(RequestException e) {
		feedUi.handler.sendEmptyMessage(999999);
		feedUi.handler.sendEmptyMessage(777777);
	}
}
