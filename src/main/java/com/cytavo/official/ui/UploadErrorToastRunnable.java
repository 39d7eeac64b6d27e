/*
 * Runnable that AvatarUploadCallback posts when the upload reply is missing or has a non-zero
 * code; it shows the user_info_upload_error_toast string as a toast on the UI thread.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.ToastUtil;

class UploadErrorToastRunnable implements Runnable {
	final AvatarUploadCallback callback;

	UploadErrorToastRunnable(AvatarUploadCallback object) {
		this.callback = object;
	}
	
	@Override
	public void run() {
		ToastUtil.showToast(this.callback.activity.mContext,
				this.callback.activity.getString(R.string.user_info_upload_error_toast));
	}
}
