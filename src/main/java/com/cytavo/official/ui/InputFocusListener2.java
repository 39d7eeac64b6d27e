/*
 * Records which login field holds focus for onPageSelected to restore: gaining focus marks the
 * account field, losing it marks the password field.
 */
package com.cytavo.official.ui;

import android.view.View;

class InputFocusListener2 implements View.OnFocusChangeListener {
	final CytavoLogin login;

	InputFocusListener2(CytavoLogin login) {
		this.login = login;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			login.accountFocused = true;
			login.passwordFocused = false;
		} else {
			// Only on tab 0 does losing focus fire accountEdit's click listeners.
			if (login.activeTab == 0) {
				login.accountEdit.performClick();
			}
			login.accountFocused = false;
			login.passwordFocused = true;
		}
	}
}
