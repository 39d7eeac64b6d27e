/*
 * Reports the check of an entered verification code to the registration screen's handler, and
 * carries the User given at construction through to the success message.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.User;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

class VerifyCodeCallback implements ResultCallback {

	final PhoneRegistUI ui;
	/**
	 * This callback does not read or change it; it only attaches it as the obj of message 3002.
	 */
	final User user;

	VerifyCodeCallback(PhoneRegistUI pUI, User pUser) {
		ui = pUI;
		user = pUser;
	}

	@Override
	public void onSuccess(String json) {
		AppLogger.logError("PhoneRegistUI", "checkEmailIsAvailable interpret!!! json : " + json);
		// Code 1 shows verify_code_format_toast, code 2 shows verify_code_timeover_toast, and any
		// other nonzero code shows verify_code_faile_toast.
		if (JsonUtil.parseUser(json).getCode() == 0) {
			// 验证码校验成功
			ui.handler.obtainMessage(3002, user).sendToTarget();
		} else if (JsonUtil.parseUser(json).getCode() == 1) {
			ui.handler.obtainMessage(3003, ui.getString(R.string.verify_code_format_toast))
					.sendToTarget();
		} else if (JsonUtil.parseUser(json).getCode() == 2) {
			ui.handler.obtainMessage(3003, ui.getString(R.string.verify_code_timeover_toast))
					.sendToTarget();
		} else {
			ui.handler.obtainMessage(3003, ui.getString(R.string.verify_code_faile_toast))
					.sendToTarget();
		}
	}

	@Override
	public void onFinish() {
		AppLogger.logError("PhoneRegistUI", "checkEmailIsAvailable cancelProgress!!!");
		ui.handler.sendEmptyMessage(3004);
	}

	@Override
	public void onError(RequestException e) {
		ui.handler.obtainMessage(3003, ui.getString(R.string.network_error)).sendToTarget();
	}

	@Override
	public void onNoNetwork() {
		ui.handler.obtainMessage(3003, ui.getString(R.string.network_error)).sendToTarget();
	}

	@Override
	public void onStart() {
		// Start posts 3104 with the dlg_msg_registing text instead of the 3001 that the other
		// registration callbacks send.
		ui.handler.obtainMessage(3104, ui.getString(R.string.dlg_msg_registing)).sendToTarget();
	}

}
