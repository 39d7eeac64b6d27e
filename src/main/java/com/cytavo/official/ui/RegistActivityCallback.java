/*
 * Maps the reply to a verification-code send request into messages on RegistActivity's handler.
 * onStart posts 3001 and onFinish posts 3004, bracketing the request. Code 0 posts 10001. Every
 * failure case posts 3003 carrying a string resource chosen from the reply code.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;

/**
 * 发送验证码网络事件的回调
 */
class RegistActivityCallback implements ResultCallback {

	final RegistActivity activity;

	RegistActivityCallback(RegistActivity registActivity) {
		activity = registActivity;
	}

	@Override
	public void onStart() {
		activity.handler.sendEmptyMessage(3001);
	}

	@Override
	public void onSuccess(String response) {
		ResponseBean responseBean = com.cytavo.official.util.JsonUtil
				.parseResponseBean(response);
		// A reply that cannot be parsed is reported the same way as a network failure.
		if (responseBean == null) {
			activity.handler
					.obtainMessage(3003,
							activity.getString(R.string.network_error))
					.sendToTarget();

		} else if (responseBean.getCode() == 0) {
			activity.handler.obtainMessage(10001).sendToTarget();

		} else if (responseBean.getCode() == 1) {
			activity.handler.obtainMessage(
					3003,
					activity.getString(R.string.reg_tomany_tiem)).sendToTarget();

		} else if (responseBean.getCode() == 2) {
			activity.handler.obtainMessage(
					3003,
					activity.getString(R.string.reg_send_error)).sendToTarget();

		}
		else if (responseBean.getCode() == 3) {
			activity.handler.obtainMessage(
					3003,
					activity.getString(R.string.reg_phonenum_error))
					.sendToTarget();
		} 
		else {
			activity.handler
					.obtainMessage(3003,
							activity.getString(R.string.network_error))
					.sendToTarget();

		}
	}

	@Override
	public void onFinish() {
		activity.handler.sendEmptyMessage(3004);
	}

	@Override
	public void onError(RequestException error) {
		activity.handler
				.obtainMessage(3003,
						activity.getString(R.string.network_error))
				.sendToTarget();
	}

	@Override
	public void onNoNetwork() {
		activity.handler
				.obtainMessage(3003,
						activity.getString(R.string.network_error))
				.sendToTarget();
	}
}
