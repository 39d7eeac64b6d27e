/*
 * Calls the fragment's requestJobList(0L) when run, so the same reload can be scheduled as a
 * Runnable.
 */
package com.cytavo.official.fragments;

class ChancePositionRefreshRunnable implements Runnable {
	final ChancePositionFragment fragment;

	ChancePositionRefreshRunnable(ChancePositionFragment fragment_) {
		fragment = fragment_;
	}

	@Override
	public void run() {
		fragment.requestJobList(0L);
	}
}
