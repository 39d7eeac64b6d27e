package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.SendLoginCaptchaResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.widget.ToastUtil;
import com.google.gson.Gson;

/**
 * Reply to the login captcha request: says where the code went, or stops the countdown so the
 * code can be asked for again.
 */
class SendLoginCaptchaCallback implements ResultCallback {

	final VerifyAndLoginActivity activity;

	SendLoginCaptchaCallback(VerifyAndLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String response) {
		final SendLoginCaptchaResponseBean bean = new Gson().fromJson(response,
				SendLoginCaptchaResponseBean.class);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (bean.code == 0) {
					ToastUtil.makeToast(activity.mContext, activity.getString(bean.isEmail == 1
							? R.string.send_code_email_successfully
							: R.string.send_code_phone_successfully)).show();
				} else {
					ToastUtil.makeToast(activity.mContext, bean.msg).show();
					activity.countdownHandler.sendEmptyMessage(0);
				}
			}
		});
	}

	@Override
	public void onError(RequestException e) {
		onNoNetwork();
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onNoNetwork() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ToastUtil.makeToast(activity.mContext, activity.getString(R.string.network_error)).show();
				activity.countdownHandler.sendEmptyMessage(0);
			}
		});
	}
}
