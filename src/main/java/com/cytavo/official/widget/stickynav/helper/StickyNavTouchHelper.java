package com.cytavo.official.widget.stickynav.helper;

import android.view.MotionEvent;
import android.widget.AbsListView;

/**
 * Tells the sticky page header whether a touch on a tab's list is its own: true while the list
 * stands at its top, so a pull down moves the header rather than the list.
 */
public class StickyNavTouchHelper {

	public boolean onTouchEvent(MotionEvent ev, AbsListView list) {
		return list.getChildCount() == 0
				|| (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= 0);
	}
}
