/*
 * Handles the account registration reply for RegistBaseInfoUI. Code 0 sets the activity's
 * registered flag and posts 4506 with the parsed user, which RegistBaseInfoHandler passes to
 * onAccountRegistered. Other codes post 4545 with the server message. onFinish posts 4004, and
 * network failures post 4003.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.User;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;

/**
 * 注册账号的回调，成功后标记为已注册
 */
class RegistBaseInfoUserCallback implements ResultCallback {

	final RegistBaseInfoUI eact;

	RegistBaseInfoUserCallback(RegistBaseInfoUI ui) {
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
			// The flag is set before posting, so it is already true when 4506 is handled.
			eact.registered = true;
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
