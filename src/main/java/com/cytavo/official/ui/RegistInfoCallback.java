/*
 * Handles the reply to submitting registration info: code 0 posts 29695, while a null parse or any
 * other code posts 4006 with href_message_fail. Start posts 4001 with the submitting text, finish
 * posts 4004, and a request error or missing network posts 4006 with network_error or
 * network_null. Every outcome reaches the screen only as a handler message.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class RegistInfoCallback implements ResultCallback {

	final RegistBaseInfoUI owner;
	
	RegistInfoCallback(RegistBaseInfoUI owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSuccess(String result) {
		ResponseBean res = JsonUtil.parseResponseBean(result);
		if (res != null && res.getCode() == 0) {
			owner.handler.sendEmptyMessage(29695);
		} else {
			owner.handler.obtainMessage(4006,
					owner.getString(R.string.href_message_fail)).sendToTarget();
		}
	}

	@Override
	public void onStart() {
		owner.handler.obtainMessage(4001,
				owner.getString(R.string.dlg_msg_submiting)).sendToTarget();
	}

	@Override
	public void onFinish() {
		owner.handler.sendEmptyMessage(4004);
	}

	@Override
	public void onError(RequestException e) {
		owner.handler.obtainMessage(4006,
				owner.getString(R.string.network_error)).sendToTarget();
	}

	@Override
	public void onNoNetwork() {
		owner.handler.obtainMessage(4006,
				owner.getString(R.string.network_null)).sendToTarget();
	}

}
