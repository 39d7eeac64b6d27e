/*
 * Reports the outcome of an availability check to the registration screen's handler. Messages 3001
 * and 3004 bracket the request, and the server's code picks which result message is posted.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

class EmailAvailableCallback implements ResultCallback {

	/**
	 * Chooses the success message: 0 posts 3035, and any other value posts 3036.
	 */
	final int mode;

	final PhoneRegistUI ui;

	EmailAvailableCallback(PhoneRegistUI pUI, int pMode) {
		ui = pUI;
		mode = pMode;
	}

	@Override
	public void onStart() {
		AppLogger.logError("PhoneRegistUI", "checkEmailIsAvailable launchProgress!!!");
		ui.handler.sendEmptyMessage(3001);
	}

	@Override
	public void onSuccess(String json) {
		AppLogger.logError("PhoneRegistUI", "checkEmailIsAvailable interpret!!! json : " + json);
		// Code 0 counts as available; code 1 posts 3034 with a fixed unavailable text; any other
		// code posts 3003 carrying the server's own getMsg text.
		if (JsonUtil.parseUser(json).getCode() == 0) {
			if (mode == 0) {
				ui.handler.sendEmptyMessage(3035);
			} else {
				ui.handler.sendEmptyMessage(3036);
			}
		} else if (JsonUtil.parseUser(json).getCode() == 1) {
			ui.handler.obtainMessage(3034, ui.getString(R.string.reg_mobile_unavailable))
					.sendToTarget();
		} else {
			ui.handler.obtainMessage(3003, JsonUtil.parseUser(json).getMsg()).sendToTarget();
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
		// With no network the text is network_null, while onError uses network_error.
		ui.handler.obtainMessage(3003, ui.getString(R.string.network_null)).sendToTarget();
	}

}
