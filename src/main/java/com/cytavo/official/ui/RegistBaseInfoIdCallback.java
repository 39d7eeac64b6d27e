/*
 * Handles the reply to a registration info submission from RegistBaseInfoUI. Code 0 copies the new
 * id onto the activity's user and registeredUserId, then posts 25610 with the parsed user. Any
 * other code posts 4545 with the server message. onFinish posts 4004, and network failures post
 * 4003 with the network error text.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.User;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;

/**
 * 提交注册信息的回调，成功后记录用户id
 */
class RegistBaseInfoIdCallback implements ResultCallback {

	final RegistBaseInfoUI eact;

	RegistBaseInfoIdCallback(RegistBaseInfoUI ui) {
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
		// The id is stored before 25610 is posted, so registeredUserId is already set when the
		// handler runs checkAccountBind.
		if (resultUser.getCode() == 0) {
			eact.user.setId(resultUser.getId());
			eact.registeredUserId = resultUser.getId();
			eact.handler.obtainMessage(
					25610, resultUser)
					.sendToTarget();
		} else {
			// The reply is parsed a second time to read its message.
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
