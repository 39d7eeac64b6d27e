/*
 * A runnable that requests focus on the collect list from touch mode and then selects the position
 * stored at construction.
 */
package com.cytavo.official.ui;

class FocusAndSelectRunnable implements Runnable {

	FocusAndSelectRunnable (MyCollectActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void run() {
		activity.listView.requestFocusFromTouch();
		activity.listView.setSelection (position);
	}
	
	final MyCollectActivity activity;
	final int position;
}
