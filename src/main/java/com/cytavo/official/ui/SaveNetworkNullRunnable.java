/*
 * Runnable that AvatarSaveCallback.onNoNetwork posts; it shows the network_null string as a toast
 * on the UI thread.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.ToastUtil;

class SaveNetworkNullRunnable implements Runnable {
	final AvatarSaveCallback callback;

	SaveNetworkNullRunnable(AvatarSaveCallback object) {
		this.callback = object;
	}
	
	@Override
	public void run() {
		ToastUtil.showToast(this.callback.activity.mContext,
				this.callback.activity.getString(R.string.network_null));
	}
}
