package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.util.JsonUtil;

/**
 * Reply to the code check of a password recovery: on success the new password screen opens.
 */
class FindBackPwdCheckCallback extends UiThreadCallback {

	final FindBackPwdActivity2 activity;

	FindBackPwdCheckCallback(FindBackPwdActivity2 activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	void onReply(String response) {
		ResponseBean bean = JsonUtil.parseResponseBean(response);
		if (bean.getCode() == 0) {
			activity.onCodeChecked();
		} else {
			activity.onCodeRejected(bean.getMsg());
		}
	}

	@Override
	void onNoReply() {
		activity.showMessage(activity.getString(R.string.network_error));
	}
}
