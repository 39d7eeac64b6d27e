/*
 * A runnable that requests focus on the collect list from touch mode and then selects its first
 * row.
 */
package com.cytavo.official.ui;

class ScrollToTopRunnable implements Runnable {

	ScrollToTopRunnable (MyCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.listView.requestFocusFromTouch();
		activity.listView.setSelection (0);
	}
	
	final MyCollectActivity activity;
}
