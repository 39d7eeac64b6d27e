package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.ToastUtil;

/**
 * Reply to the first code request of a password recovery: on success the code screen opens.
 */
class FindBackPwdSendCallback implements ResultCallback {

	final FindBackPwdInputActivity activity;
	final String account;

	FindBackPwdSendCallback(FindBackPwdInputActivity activity, String account) {
		this.activity = activity;
		this.account = account;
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
					activity.onCodeSent(account);
				} else {
					activity.closeLoadingDialog();
					ToastUtil.makeToast(activity.mContext, bean.getMsg()).show();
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
				activity.closeLoadingDialog();
				ToastUtil.makeToast(activity.mContext, activity.getString(R.string.network_error)).show();
			}
		});
	}
}
