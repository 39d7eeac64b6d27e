/*
 * Sets login.panelOpen on any editor action on the password field and returns false, so the
 * default IME action still runs.
 */
package com.cytavo.official.ui;

import android.view.KeyEvent;
import android.widget.TextView;

class PasswordEditorActionListener implements TextView.OnEditorActionListener {
	final CytavoLogin login;

	PasswordEditorActionListener(CytavoLogin login) {
		this.login = login;
	}

	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		login.panelOpen = true;
		return false;
	}
}
