/*
 * Runnable that AvatarUploadCallback.onNoNetwork posts; it shows the network_null string as a
 * toast on the UI thread, using the activity's context.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.ToastUtil;

class NetworkNullToastRunnable implements Runnable {
	final AvatarUploadCallback callback;

	NetworkNullToastRunnable(AvatarUploadCallback object) {
		this.callback = object;
	}
	
	@Override
	public void run() {
		ToastUtil.showToast(this.callback.activity.mContext,
				this.callback.activity.getString(R.string.network_null));
	}
}
