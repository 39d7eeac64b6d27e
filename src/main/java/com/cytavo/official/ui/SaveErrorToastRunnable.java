/*
 * Runnable that AvatarSaveCallback posts when the save reply has a non-zero code; it shows the
 * user_info_upload_error_toast string as a toast on the UI thread.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.ToastUtil;

class SaveErrorToastRunnable implements Runnable {
	final AvatarSaveCallback callback;

	SaveErrorToastRunnable(AvatarSaveCallback object) {
		this.callback = object;
	}
	
	@Override
	public void run() {
		ToastUtil.showToast(this.callback.activity.mContext,
				this.callback.activity.getString(R.string.user_info_upload_error_toast));
	}
}
