/*
 * On every touch of the company name field, refilters the suggestion adapter with the current text
 * and opens the drop-down; returning false leaves the touch to the field's own handling.
 */
package com.cytavo.official.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * 输入公司
 */
class CorpNameTouchListener implements View.OnTouchListener {

	final RegistBaseInfoUI owner;
	
	CorpNameTouchListener(RegistBaseInfoUI owner) {
		this.owner = owner;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		owner.corpAdapter.getFilter().filter(owner.corpNameView.getText());
		owner.corpNameView.showDropDown();
		return false;
	}
	
}
