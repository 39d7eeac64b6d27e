/*
 * Handles the reply to a request for a verification code on the registration screen. Messages 3001
 * and 3004 bracket the request, and a successful send starts the screen's countdown timer. Every
 * failure path posts 3003 with a matching text.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

class SendCodeCallback implements ResultCallback {

	final PhoneRegistUI ui;

	SendCodeCallback(PhoneRegistUI pUI) {
		ui = pUI;
	}

	@Override
	public void onStart() {
		AppLogger.logError("PhoneRegistUI", "checkEmailIsAvailable launchProgress!!!");
		ui.handler.sendEmptyMessage(3001);
	}

	@Override
	public void onSuccess(String json) {
		ResponseBean mResponseBean = JsonUtil.parseResponseBean(json);
		// A null bean gets the same network_error text as a transport failure.
		if (null == mResponseBean) {
			// 无法解析响应
			ui.handler.obtainMessage(3003, ui.getString(R.string.network_error)).sendToTarget();
		} else {
			if (mResponseBean.getCode() == 0) {
				// 倒计时
				ui.countDownTimer.start();
			} else if (mResponseBean.getCode() == 1) {
				// 发送过于频繁
				ui.handler.obtainMessage(3003, ui.getString(R.string.reg_tomany_tiem))
						.sendToTarget();
			} else if (mResponseBean.getCode() == 2) {
				// 发送验证码出错
				ui.handler.obtainMessage(3003, ui.getString(R.string.reg_send_error)).sendToTarget();
			} else if (mResponseBean.getCode() == 3) {
				// 电话号码不正确
				ui.handler.obtainMessage(3003, ui.getString(R.string.reg_phonenum_error))
						.sendToTarget();
			} else {
				// Codes outside 0 to 3, such as -1 or 4, also fall back to the network_error text.
				ui.handler.obtainMessage(3003, ui.getString(R.string.network_error)).sendToTarget();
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
		// Here a missing network shows network_error, where the availability checks use
		// network_null.
		ui.handler.obtainMessage(3003, ui.getString(R.string.network_error)).sendToTarget();
	}

}
