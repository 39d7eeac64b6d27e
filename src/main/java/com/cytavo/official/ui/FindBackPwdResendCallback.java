package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

/**
 * Reply to a new code request on the code screen of a password recovery.
 */
class FindBackPwdResendCallback implements ResultCallback {

	final FindBackPwdActivity2 activity;

	FindBackPwdResendCallback(FindBackPwdActivity2 activity) {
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
				activity.showMessage(bean.getCode() == 0
						? activity.getString(R.string.send_code_successfully) : bean.getMsg());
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
				activity.showMessage(activity.getString(R.string.network_error));
			}
		});
	}
}
