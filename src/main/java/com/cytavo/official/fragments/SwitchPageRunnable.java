/*
 * Increments the fragment's pageIndex, then loads members for that new page with the current
 * accostType, passing true.
 */
package com.cytavo.official.fragments;

class SwitchPageRunnable implements Runnable {
	final DashanSwitchFragment fragment;

	SwitchPageRunnable(DashanSwitchFragment fragment_) {
		fragment = fragment_;
	}

	@Override
	public void run() {
		fragment.pageIndex++;
		fragment.loadMembers(true, fragment.accostType, fragment.pageIndex);
	}
}
