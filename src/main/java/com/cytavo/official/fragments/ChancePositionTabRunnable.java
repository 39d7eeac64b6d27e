/*
 * Runnable that, when run, switches the given chance fragment's tab host to the tab tagged
 * position.
 */
package com.cytavo.official.fragments;

/**
 * 切换到职位tab
 */
class ChancePositionTabRunnable implements Runnable {
    final ChanceFragment fragment;

	ChancePositionTabRunnable(ChanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public void run() {
        this.fragment.tabHost.setCurrentTabByTag("position");
	}
}
