/*
 * Posted by ConditionRequestCallback.onNoNetwork. On the UI thread it dismisses the screen's
 * loading dialog, then toasts the network_null string.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.ToastUtil;

class NetworkNullToastRunnable2 implements Runnable {
    final ConditionRequestCallback parent;

    NetworkNullToastRunnable2(ConditionRequestCallback parent) {
	this.parent = parent;
    }

    @Override
    public void run() {
	parent.screen.dismissLoadingDialog();
	ToastUtil.makeToast(parent.screen.mContext, parent.screen.getString(R.string.network_null))
		.show();
    }
}
