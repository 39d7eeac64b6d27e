package com.cytavo.official.widget.swipeback;

import android.app.Activity;

/**
 * Finishes the activity once its content has slid out, with no closing animation of its own.
 */
class FinishRunnable implements Runnable {
	final Activity activity;

	FinishRunnable(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finish();
		activity.overridePendingTransition(0, 0);
	}
}
