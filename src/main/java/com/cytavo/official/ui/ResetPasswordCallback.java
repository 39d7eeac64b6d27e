/*
 * Parses the reset reply and routes it to the activity: code 0 goes to onPasswordReset, any other
 * code goes to onResetFailed with the server's message, and no reply goes to onResetFailed with
 * the network error text.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.util.JsonUtil;

/**
 * Reply to the new password of a password recovery.
 */
class ResetPasswordCallback extends UiThreadCallback {

	final ResetPasswordActivity activity;

	ResetPasswordCallback(ResetPasswordActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	void onReply(String response) {
		ResponseBean bean = JsonUtil.parseResponseBean(response);
		if (bean.getCode() == 0) {
			activity.onPasswordReset();
		} else {
			activity.onResetFailed(bean.getMsg());
		}
	}

	@Override
	void onNoReply() {
		activity.onResetFailed(activity.getString(R.string.network_error));
	}
}
