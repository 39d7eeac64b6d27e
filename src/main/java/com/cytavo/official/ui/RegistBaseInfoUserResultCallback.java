/*
 * Handles account registration replies the same way as RegistBaseInfoUserCallback, except that
 * code 0 does not set the activity's registered flag. Success posts 4506 with the parsed user.
 * Other codes post 4545 with the server message. onFinish posts 4004, and network errors or no
 * network post 4003 with the network error text.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.User;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;

/**
 * 注册账号的回调
 */
class RegistBaseInfoUserResultCallback implements ResultCallback {

	final RegistBaseInfoUI eact;

	RegistBaseInfoUserResultCallback(RegistBaseInfoUI ui) {
		eact = ui;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String response) {
		User resultUser;
		resultUser = com.cytavo.official.util.JsonUtil
				.parseUser(response);
		if (resultUser.getCode() == 0) {
			eact.handler.obtainMessage(
					4506,
					resultUser).sendToTarget();
		} else {
			eact.handler
					.obtainMessage(4545,
							com.cytavo.official.util.JsonUtil
									.parseUser(response).getMsg())
					.sendToTarget();
		}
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
		eact.handler.obtainMessage(4003,
				eact.getString(R.string.network_error)).sendToTarget();
	}

}
