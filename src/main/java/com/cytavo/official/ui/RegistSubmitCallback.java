/*
 * Reports a registration submission from RegistBaseInfoUI through messages. onStart posts 4001
 * with the submitting text, which RegistBaseInfoHandler shows in a LoadingDialog, and onFinish
 * posts 4004 to close it. Code 0 posts 2906, which logs in with the new account, and other codes
 * post 4003 with the server message.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;

/**
 * 提交注册信息的回调
 */
class RegistSubmitCallback implements ResultCallback {

	final RegistBaseInfoUI eact;

	RegistSubmitCallback(RegistBaseInfoUI ui) {
		eact = ui;
	}

	@Override
	public void onSuccess(String response) {
		ResponseBean responseBean = com.cytavo.official.util.JsonUtil
				.parseResponseBean(response);
		// A null parse posts nothing here, so the screen receives only what onFinish posts.
		if (responseBean != null) {
			if (responseBean.getCode() == 0) {
				eact.handler.obtainMessage(
						2906)
						.sendToTarget();
			} else if (responseBean.getCode() == 505
					|| responseBean.getCode() == 506) {
				try {
					eact.handler
							.obtainMessage(4003,
									responseBean.getMessage()).sendToTarget();
				} catch (Exception e) {
				}
			} else {
				try {
					eact.handler.obtainMessage(
							4003,
							responseBean.getMessage()).sendToTarget();
				} catch (Exception e) {
				}
			}
		}

	}

	@Override
	public void onStart() {
		eact.handler
				.obtainMessage(4001,
						eact.getString(R.string.dlg_msg_submiting))
				.sendToTarget();
	}

	@Override
	public void onFinish() {
		eact.handler.sendEmptyMessage(4004);
	}

	@Override
	public void onError(RequestException error) {
		eact.handler.obtainMessage(4003,
				eact.getString(R.string.network_error)).sendToTarget();
	}

	@Override
	public void onNoNetwork() {
		// No network sends the network_null text, while onError sends network_error.
		eact.handler.obtainMessage(4003,
				eact.getString(R.string.network_null)).sendToTarget();
	}
}
