/*
 * Turns the outcome of an info submission from AddInfoActivity into messages on that activity's
 * handler. A successful reply clears the user rows in the activity's database and inserts the
 * returned user, and copies its id onto registUser and userId. Network failures post 4003 with the
 * network error text, and onFinish posts 4004.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.User;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;

/**
 * 提交信息的回调接口
 *
 */
class AddInfoCallback3 implements ResultCallback {

	final AddInfoActivity eact;

	AddInfoCallback3(AddInfoActivity ui) {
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
		// Code 0 is success. Code 1 matches neither branch and posts nothing. A null parse or any
		// other code posts 4545 with the server message, or null when parsing failed.
		if (resultUser != null && resultUser.getCode() == 0) {
			eact.registUser.setId(resultUser.getId());
			eact.userId = resultUser.getId();
			// shenFen is the school name and the major joined by a hyphen, so school "A" and major
			// "B" give "A-B".
			resultUser.setShenFen(resultUser.getSchoolName()
					+ "-" + resultUser.getMajorName());
			eact.dbManager.getUserTable().clearUsers();
			eact.dbManager.getUserTable().insertUser(resultUser);
			eact.handler.obtainMessage(25610, resultUser).sendToTarget();
		} else if (resultUser == null || resultUser.getCode() != 1) {
			eact.handler
					.obtainMessage(4545,
							resultUser != null ? resultUser.getMsg() : null).sendToTarget();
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
