/*
 * A group click listener for the invite list. It refreshes the selection display and returns true,
 * so tapping a group header never expands or collapses it.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.ExpandableListView;

class InviteGroupClickListener implements ExpandableListView.OnGroupClickListener {
	
	InviteGroupClickListener (MyContactsInviteActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		activity.refreshSelection();
		return true;
	}

	final MyContactsInviteActivity activity;
}
