/*
 * Sets login.panelOpen on any editor action and returns false, so the field's default IME action
 * still runs.
 */
package com.cytavo.official.ui;

import android.view.KeyEvent;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {
	final CytavoLogin login;

	EditorActionListener(CytavoLogin login) {
		this.login = login;
	}

	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		login.panelOpen = true;
		return false;
	}
}
