/*
 * Fires a RepeatingClickTask's listener over and over. Each run clears pending callbacks tokened
 * by the view, schedules itself interval ms ahead, and then clicks. A null view stops the loop.
 */
package com.cytavo.official.fragments;

import android.os.SystemClock;

class RepeatingClickRunnable implements Runnable {
	final EmojiconsFragment.RepeatingClickTask task;

	RepeatingClickRunnable(EmojiconsFragment.RepeatingClickTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		if (task.view != null) {
			task.handler.removeCallbacksAndMessages(task.view);
			task.handler.postAtTime(this, task.view,
					(SystemClock.uptimeMillis() + task.interval));
			task.listener.onClick(task.view);
		}
	}
}
