/*
 * A group click listener that returns true for every click. This marks the click as handled, so
 * tapping a group header does not expand or collapse that group.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.ExpandableListView;

class ExpandableGroupClickBlocker implements ExpandableListView.OnGroupClickListener {

	ExpandableGroupClickBlocker (MyContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		return true;
	}
	
	final MyContactsActivity activity;
}
