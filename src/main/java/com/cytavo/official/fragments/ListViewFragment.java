/*
 * Gives list-based pager fragments sticky-navigation touch handling: touches go to
 * StickyNavTouchHelper together with the AbsListView taken from refreshView, and the base
 * behaviour is used while refreshView is null.
 */
package com.cytavo.official.fragments;

import android.view.MotionEvent;
import android.widget.AbsListView;

import com.cytavo.official.widget.stickynav.helper.StickyNavTouchHelper;

public abstract class ListViewFragment extends BaseViewPagerFragment {

	private StickyNavTouchHelper touchHelper = new StickyNavTouchHelper();

	@Override
	public boolean handleTouchEvent(MotionEvent ev) {
		if (refreshView != null) {
			return touchHelper.onTouchEvent(ev,
					(AbsListView) refreshView.f());
		} else {
			return super.handleTouchEvent(ev);
		}
	}

}
