/*
 * Shows login.emailClearButton while the watched field has text and hides it when the field is
 * empty; the before and after callbacks do nothing.
 */
package com.cytavo.official.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class ClearButtonTextWatcher implements TextWatcher {
	final CytavoLogin login;

	ClearButtonTextWatcher(CytavoLogin login) {
		this.login = login;
	}

	public void afterTextChanged(Editable s) {

	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// isEmpty is true for null or zero length, so a lone space still keeps the button visible.
		if (TextUtils.isEmpty(s)) {
			login.emailClearButton.setVisibility(View.GONE);
		} else {
			login.emailClearButton.setVisibility(View.VISIBLE);
		}
	}
}
