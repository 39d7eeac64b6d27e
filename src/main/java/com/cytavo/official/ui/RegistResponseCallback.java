/*
 * Handles a submit reply and picks the screen's next step. On code 0 it posts 29697 when the
 * avatar was uploaded or the owner reports complete info, and 2906 with no payload otherwise;
 * another code posts 4003 with the server msg. Start posts 4001, finish 4004, and network problems
 * 4003.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class RegistResponseCallback implements ResultCallback {

	final RegistBaseInfoUI owner;
	
	RegistResponseCallback(RegistBaseInfoUI owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSuccess(String result) {
		ResponseBean bean = JsonUtil.parseResponseBean(result);
		// A reply that fails to parse posts nothing from this method.
		if(null != bean) {
			if (bean.getCode() == 0) {
				if (owner.avatarUploaded || owner.isInfoComplete()) {
					owner.handler.sendEmptyMessage(29697);
				} else {
					owner.handler.obtainMessage(2906).sendToTarget();
				}
			} else {
				// Any exception while posting the server message is dropped, so the screen then
				// gets no message for this reply.
				try {
					owner.handler.obtainMessage(4003, bean.getMsg()).sendToTarget();
				} catch (Exception e) {
				}
			}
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
		owner.handler.obtainMessage(4003,
				owner.getString(R.string.network_error)).sendToTarget();
	}

	@Override
	public void onNoNetwork() {
		owner.handler.obtainMessage(4003,
				owner.getString(R.string.network_null)).sendToTarget();
	}

}
