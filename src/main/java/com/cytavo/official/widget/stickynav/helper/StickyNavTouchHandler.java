package com.cytavo.official.widget.stickynav.helper;

import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * The scroll view counterpart of StickyNavTouchHelper: the header takes the touch while the
 * tab's scroll view stands at its top.
 */
public class StickyNavTouchHandler {

	public boolean interceptTouchEvent(MotionEvent ev, ScrollView scrollView) {
		return scrollView.getScrollY() == 0;
	}
}
