/*
 * Runnable that AvatarSaveCallback.onStart posts to show the activity's loading dialog on the UI
 * thread.
 */
package com.cytavo.official.ui;

class ShowLoadingRunnable implements Runnable {
	final AvatarSaveCallback callback;

	ShowLoadingRunnable(AvatarSaveCallback object) {
		this.callback = object;
	}
	
	@Override
	public void run() {
		this.callback.activity.showLoadingDialog();
	}
}
