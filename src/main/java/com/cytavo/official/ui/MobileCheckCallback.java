/*
 * Reports a mobile-number check to the registration screen's handler. It posts 3001 before the
 * request and 3004 after it, and posts a 3003 error message when the check fails.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

class MobileCheckCallback implements ResultCallback {

	final PhoneRegistUI ui;

	MobileCheckCallback(PhoneRegistUI pUI) {
		ui = pUI;
	}

	@Override
	public void onStart() {
		AppLogger.logError("PhoneRegistUI", "checkEmailIsAvailable launchProgress!!!");
		ui.handler.sendEmptyMessage(3001);
	}

	@Override
	public void onSuccess(String json) {
		AppLogger.logError("PhoneRegistUI", "checkEmailIsAvailable interpret!!! json : " + json);
		// A code of 0 posts no message from this callback. Code 107 gets a fixed unavailable text,
		// and any other nonzero code shows the server's getMessage text.
		if (JsonUtil.parseUser(json).getCode() != 0) {
			if (JsonUtil.parseUser(json).getCode() == 107) {
				ui.handler.obtainMessage(3003, ui.getString(R.string.reg_mobile_unavailable))
						.sendToTarget();
			} else {
				ui.handler.obtainMessage(3003, JsonUtil.parseUser(json).getMessage()).sendToTarget();
			}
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
		// With no network the text is network_null rather than network_error.
		ui.handler.obtainMessage(3003, ui.getString(R.string.network_null)).sendToTarget();
	}

}
