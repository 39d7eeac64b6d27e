package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.SendLoginCaptchaResponseBean;
import com.cytavo.official.widget.ToastUtil;
import com.google.gson.Gson;

/**
 * Reply to the login captcha request: says where the code went, or stops the countdown so the
 * code can be asked for again.
 */
class SendLoginCaptchaCallback extends UiThreadCallback {

	final VerifyAndLoginActivity activity;

	SendLoginCaptchaCallback(VerifyAndLoginActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	void onReply(String response) {
		SendLoginCaptchaResponseBean bean = new Gson().fromJson(response,
				SendLoginCaptchaResponseBean.class);
		if (bean.code == 0) {
			ToastUtil.makeToast(activity.mContext, activity.getString(bean.isEmail == 1
					? R.string.send_code_email_successfully
					: R.string.send_code_phone_successfully)).show();
		} else {
			ToastUtil.makeToast(activity.mContext, bean.msg).show();
			activity.countdownHandler.sendEmptyMessage(0);
		}
	}

	@Override
	void onNoReply() {
		ToastUtil.makeToast(activity.mContext, activity.getString(R.string.network_error)).show();
		activity.countdownHandler.sendEmptyMessage(0);
	}
}
