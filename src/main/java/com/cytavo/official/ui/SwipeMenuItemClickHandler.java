/*
 * Handles swipe menu taps on contacts rows. Index 0 stores the tapped group and child on the
 * activity and then calls deleteFriend with them; other indexes do nothing. It always returns
 * false.
 */
package com.cytavo.official.ui;

import com.cytavo.official.widget.swipemenu.SwipeMenu;
import com.cytavo.official.widget.pullableview.PullableExpandableListView;

class SwipeMenuItemClickHandler implements PullableExpandableListView.OnItemLongClickListener {

	SwipeMenuItemClickHandler(MyContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(int groupPosition, int childPosition, SwipeMenu menu, int index) {
		switch (index) {
			case 0:
				activity.selectedGroup = groupPosition;
				activity.selectedChild = childPosition;
				activity.deleteFriend(activity.selectedGroup, activity.selectedChild);
				break;
			default:
				break;
		}

		return false;
	}

	final MyContactsActivity activity;
}
