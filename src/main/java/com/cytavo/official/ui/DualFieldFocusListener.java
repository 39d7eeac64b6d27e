/*
 * Swaps both the background and the underline of the registration screen's dual field between
 * pressed and normal drawables as focus enters or leaves.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.lbs.R;

class DualFieldFocusListener implements View.OnFocusChangeListener {

	final PhoneRegistUI ui;

	DualFieldFocusListener(PhoneRegistUI pUI) {
		ui = pUI;
	}

	/***
	 * 根据输入框是否获取焦点切换背景样式
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		ui.dualFieldBackground.setBackgroundResource(hasFocus ? R.drawable.input_right_press : R.drawable.input_right_normal);
		ui.dualFieldLine.setBackgroundResource(hasFocus ? R.drawable.login_line_press : R.drawable.login_line_normal);
	}

}
