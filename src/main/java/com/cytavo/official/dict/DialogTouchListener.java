/*
 * Sends touches on the dialog's root view into the ViewPager, so drags anywhere in the dialog move
 * its pages, and returns the pager's consumed flag unchanged.
 */
package com.cytavo.official.dict;

import android.view.MotionEvent;
import android.view.View;

class DialogTouchListener implements View.OnTouchListener {
	final NearDictDialog.DialogContent content;

	DialogTouchListener(NearDictDialog.DialogContent content) {
		this.content = content;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// forward events to the viewpager
		boolean consumed = content.viewPager.dispatchTouchEvent(event);
		return consumed;
	}
}
