/*
 * Builds the swipe menu behind each interested-in-me row: one item with a solid colour background,
 * a fixed width of 270 and the ic_delete icon.
 */
package com.cytavo.official.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.swipemenu.SwipeMenu;
import com.cytavo.official.widget.swipemenu.SwipeMenuCreator;
import com.cytavo.official.widget.swipemenu.SwipeMenuItem;

class InterestedInMeSwipeMenuCreator implements SwipeMenuCreator {
	final DashanInterestedInMeListFragment fragment;

	InterestedInMeSwipeMenuCreator(DashanInterestedInMeListFragment fragment_) {
		fragment = fragment_;
	}

	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem dialItem = new SwipeMenuItem(fragment.context);
		dialItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3f, 0x25)));
		dialItem.setWidth(270);
		dialItem.setIcon(R.drawable.ic_delete);
		// It is added first, so it gets index 0, the only index
		// InterestedInMeSwipeMenuItemListener acts on.
		menu.addMenuItem(dialItem);
	}
}
