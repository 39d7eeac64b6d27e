/*
 * Reacts to taps on a row's swipe menu. Index 0 opens the fragment's delete dialog for that row,
 * and any other index falls through with no action.
 */
package com.cytavo.official.fragments;

import com.cytavo.official.widget.swipemenu.SwipeMenu;
import com.cytavo.official.widget.pullableview.PullableListView;

class InterestedInMeSwipeMenuItemListener implements PullableListView.OnItemMenuListener {
	final DashanInterestedInMeListFragment fragment;

	InterestedInMeSwipeMenuItemListener(
			DashanInterestedInMeListFragment fragment_) {
		fragment = fragment_;
	}

	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		switch (index) {
		case 0:
			fragment.showDeleteDialog(position);
			break;
		}
		return false;
	}
}
