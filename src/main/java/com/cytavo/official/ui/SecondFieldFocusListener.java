/*
 * Shows the pressed underline drawable under the registration screen's second input field while it
 * has focus, and the normal one otherwise.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.lbs.R;

class SecondFieldFocusListener implements View.OnFocusChangeListener {

	final PhoneRegistUI ui;

	SecondFieldFocusListener(PhoneRegistUI pUI) {
		ui = pUI;
	}

	/***
	 * 第二个输入框
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		ui.secondFieldLine.setBackgroundResource(hasFocus ? R.drawable.login_line_press : R.drawable.login_line_normal);
	}

}
