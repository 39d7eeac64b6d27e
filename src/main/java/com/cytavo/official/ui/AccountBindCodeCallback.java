package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

/**
 * Result of sending the login code for a bind. A refused send shows the server's text and ends the
 * countdown, so the code can be asked for again.
 */
class AccountBindCodeCallback implements ResultCallback {

	final AccountBindUI ui;

	AccountBindCodeCallback(AccountBindUI ui) {
		this.ui = ui;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String json) {
		ResponseBean bean = JsonUtil.parseResponseBean(json);
		if (bean == null || bean.getCode() != 0) {
			ui.handler.obtainMessage(7003, bean == null ? ui.getString(R.string.system_error) : bean.getMsg())
					.sendToTarget();
			ui.countdown = 0;
		}
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onError(RequestException e) {
		ui.handler.obtainMessage(7003, ui.getString(R.string.network_error)).sendToTarget();
		ui.countdown = 0;
	}

	@Override
	public void onNoNetwork() {
		ui.handler.obtainMessage(7003, ui.getString(R.string.network_null)).sendToTarget();
		ui.countdown = 0;
	}
}
