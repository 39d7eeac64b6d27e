/*
 * Handles the server's reply to the first code request of password recovery. Code 0 opens the code
 * screen through onCodeSent with the account kept here. Any other code, or no reply, closes the
 * loading dialog and shows a toast.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.ToastUtil;

/**
 * Reply to the first code request of a password recovery: on success the code screen opens.
 */
class FindBackPwdSendCallback extends UiThreadCallback {

	final FindBackPwdInputActivity activity;
	/**
	 * The trimmed account that submitEmail sent, so the next screen shows the same one.
	 */
	final String account;

	FindBackPwdSendCallback(FindBackPwdInputActivity activity, String account) {
		super(activity);
		this.activity = activity;
		this.account = account;
	}

	@Override
	void onReply(String response) {
		ResponseBean bean = JsonUtil.parseResponseBean(response);
		if (bean.getCode() == 0) {
			activity.onCodeSent(account);
		} else {
			// The dialog is closed here because onCodeSent, which would close it, is not reached;
			// the toast shows the server's own message.
			activity.closeLoadingDialog();
			ToastUtil.makeToast(activity.mContext, bean.getMsg()).show();
		}
	}

	@Override
	void onNoReply() {
		activity.closeLoadingDialog();
		ToastUtil.makeToast(activity.mContext, activity.getString(R.string.network_error)).show();
	}
}
