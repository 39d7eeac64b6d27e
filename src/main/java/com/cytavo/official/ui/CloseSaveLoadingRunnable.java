/*
 * Runnable that AvatarSaveCallback.onFinish posts to close the activity's loading dialog on the UI
 * thread.
 */
package com.cytavo.official.ui;

class CloseSaveLoadingRunnable implements Runnable {
	final AvatarSaveCallback callback;

	CloseSaveLoadingRunnable(AvatarSaveCallback object) {
		this.callback = object;
	}
	
	@Override
	public void run() {
		this.callback.activity.closeLoadingDialog();
	}
}
