/*
 * Posted by ConditionRequestCallback.onError. On the UI thread it dismisses the screen's loading
 * dialog, then toasts the network_error string.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.ToastUtil;

class NetworkErrorToastRunnable2 implements Runnable {
    final ConditionRequestCallback parent;

    NetworkErrorToastRunnable2(ConditionRequestCallback parent) {
	this.parent = parent;
    }

    @Override
    public void run() {
	parent.screen.dismissLoadingDialog();
	ToastUtil.makeToast(parent.screen.mContext, parent.screen.getString(R.string.network_error))
		.show();
    }
}
