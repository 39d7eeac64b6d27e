/*
 * Runnable that AvatarSaveCallback.onError posts; it shows the network_error string as a toast on
 * the UI thread, using the activity's context.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.ToastUtil;

class SaveNetworkErrorRunnable implements Runnable {
	final AvatarSaveCallback callback;

	SaveNetworkErrorRunnable(AvatarSaveCallback object) {
		this.callback = object;
	}
	
	@Override
	public void run() {
		ToastUtil.showToast(this.callback.activity.mContext,
				this.callback.activity.getString(R.string.network_error));
	}
}
