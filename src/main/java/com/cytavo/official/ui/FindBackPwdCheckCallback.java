package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

/**
 * Reply to the code check of a password recovery: on success the new password screen opens.
 */
class FindBackPwdCheckCallback implements ResultCallback {

	final FindBackPwdActivity2 activity;

	FindBackPwdCheckCallback(FindBackPwdActivity2 activity) {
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
					activity.onCodeChecked();
				} else {
					activity.onCodeRejected(bean.getMsg());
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
				activity.showMessage(activity.getString(R.string.network_error));
			}
		});
	}
}
