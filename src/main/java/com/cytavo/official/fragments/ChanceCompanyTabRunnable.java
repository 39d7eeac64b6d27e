/*
 * Runnable that, when run, switches the given chance fragment's tab host to the tab tagged
 * company.
 */
package com.cytavo.official.fragments;

/**
 * 切换到企业tab
 */
class ChanceCompanyTabRunnable implements Runnable {
    final ChanceFragment fragment;

	ChanceCompanyTabRunnable(ChanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public void run() {
        this.fragment.tabHost.setCurrentTabByTag("company");
	}
}
