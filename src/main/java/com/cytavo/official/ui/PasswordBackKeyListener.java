/*
 * On the back key, shows normalPanel, hides expandedPanel and clears login.panelOpen, returning
 * false so back is still handled normally.
 */
package com.cytavo.official.ui;

import android.view.KeyEvent;
import android.view.View;

class PasswordBackKeyListener implements View.OnKeyListener {
	final CytavoLogin login;

	PasswordBackKeyListener(CytavoLogin login) {
		this.login = login;
	}

	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// The action is not tested, so both the down and up events of one press run this.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			login.normalPanel.setVisibility(View.VISIBLE);
			login.expandedPanel.setVisibility(View.GONE);
			login.panelOpen = false;
		}
		return false;
	}
}
