/*
 * Toggles login.clearButton with whether the watched text is empty and, on every change, refreshes
 * login.passwordText.
 */
package com.cytavo.official.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class LoginTextWatcher implements TextWatcher {
	final CytavoLogin login;

	LoginTextWatcher(CytavoLogin login) {
		this.login = login;
	}

	public void afterTextChanged(Editable s) {

	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (TextUtils.isEmpty(s)) {
			login.clearButton.setVisibility(View.GONE);
		} else {
			login.clearButton.setVisibility(View.VISIBLE);
		}
		// The value comes from passwordEdit, not from s, and is trimmed, so "  abc " is stored as
		// "abc".
		login.passwordText = login.passwordEdit.getText().toString().trim();
	}
}
