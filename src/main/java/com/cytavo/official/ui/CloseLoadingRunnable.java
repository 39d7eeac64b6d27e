/*
 * Runnable that AvatarUploadCallback.onFinish posts to close the activity's loading dialog on the
 * UI thread.
 */
package com.cytavo.official.ui;

class CloseLoadingRunnable implements Runnable {
	final AvatarUploadCallback callback;
	
	CloseLoadingRunnable(AvatarUploadCallback object) {
		this.callback = object;
	}
	
@Override
	public void run() {
		this.callback.activity.closeLoadingDialog();
	}
}
