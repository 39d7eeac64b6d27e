/*
 * Builds the swipe menu for contacts rows: a single delete item with a red-orange background, a
 * width of 270 and the delete icon.
 */
package com.cytavo.official.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.swipemenu.SwipeMenu;
import com.cytavo.official.widget.swipemenu.SwipeMenuCreator2;
import com.cytavo.official.widget.swipemenu.SwipeMenuItem;

class ContactsSwipeMenuCreator implements SwipeMenuCreator2 {

	@Override
	public void onMenuCreated(SwipeMenu menu) {
	}

	ContactsSwipeMenuCreator (MyContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void createDeleteMenu (SwipeMenu menu) {
		SwipeMenuItem item = new SwipeMenuItem(activity.mContext);
		item.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
		item.setWidth(270);
		item.setIcon(R.drawable.ic_delete);
		// As the only item, it sits at index 0, which is the index SwipeMenuItemClickHandler maps
		// to deleteFriend.
		menu.addMenuItem(item);
	}

	final MyContactsActivity activity;
}
