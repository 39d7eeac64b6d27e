/*
 * Forwards every touch on the dialog's root view to its ViewPager and returns whether the pager
 * consumed it.
 */
package com.cytavo.official.dict;

import android.view.MotionEvent;
import android.view.View;

/**
 * 将根布局的触摸事件转发给ViewPager。
 */
class PagerTouchListener implements View.OnTouchListener {

	final MultiSelectPopup.MultiSelectDialog dialog;

	PagerTouchListener(MultiSelectPopup.MultiSelectDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return dialog.pager.dispatchTouchEvent(event);
	}
}
