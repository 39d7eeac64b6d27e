package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.util.JsonUtil;

/**
 * Reply to a new code request on the code screen of a password recovery.
 */
class FindBackPwdResendCallback extends UiThreadCallback {

	final FindBackPwdActivity2 activity;

	FindBackPwdResendCallback(FindBackPwdActivity2 activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	void onReply(String response) {
		ResponseBean bean = JsonUtil.parseResponseBean(response);
		activity.showMessage(bean.getCode() == 0
				? activity.getString(R.string.send_code_successfully) : bean.getMsg());
	}

	@Override
	void onNoReply() {
		activity.showMessage(activity.getString(R.string.network_error));
	}
}
