/*
 * Runnable that hides the address screen's tip view; it touches a view, so it must run on the UI
 * thread.
 */
package com.cytavo.official.ui;

import android.view.View;

class LbsCommonAddressHideRunnable implements Runnable {

	final LbsCommonAddressActivity activity;
	
	LbsCommonAddressHideRunnable(LbsCommonAddressActivity activity) {
		this.activity=activity;
	}

	@Override
	public void run() {
		activity.tipView.setVisibility(View.GONE);
	}

}
