package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

/**
 * Reply to the new password of a password recovery.
 */
class ResetPasswordCallback implements ResultCallback {

	final ResetPasswordActivity activity;

	ResetPasswordCallback(ResetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String response) {
		final ResponseBean bean = JsonUtil.parseResponseBean(response);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (bean.getCode() == 0) {
					activity.onPasswordReset();
				} else {
					activity.onResetFailed(bean.getMsg());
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
				activity.onResetFailed(activity.getString(R.string.network_error));
			}
		});
	}
}
