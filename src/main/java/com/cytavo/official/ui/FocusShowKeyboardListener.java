/*
 * When the attached view gains focus, installs email suggestions on login.captchaAccountEdit
 * through TextUtil; losing focus does nothing.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.util.TextUtil;

class FocusShowKeyboardListener implements View.OnFocusChangeListener {
	final CytavoLogin login;

	FocusShowKeyboardListener(CytavoLogin login) {
		this.login = login;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			TextUtil.setupEmailSuggest(login.context, login.captchaAccountEdit);
		}
	}
}
