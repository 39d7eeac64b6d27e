/*
 * Handles the reply to a registration info submit: code 0 posts 29695, and a reply that fails to
 * parse or carries another code posts 4006 with href_message_fail. Start posts 4001 with the
 * submitting text and finish posts 4004. A request error posts 4006 with network_error and a
 * missing network posts 4006 with network_null, so the screen learns every outcome through its
 * handler.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class RegistInfoRetryCallback implements ResultCallback {
	
	final RegistBaseInfoUI owner;
	
	RegistInfoRetryCallback(RegistBaseInfoUI owner) {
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
