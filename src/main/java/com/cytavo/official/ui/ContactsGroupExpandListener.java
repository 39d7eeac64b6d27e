/*
 * Group expand and collapse callbacks for the pullable contacts list. Both do nothing, so
 * expanding or collapsing a group causes no extra work here.
 */
package com.cytavo.official.ui;

import com.cytavo.official.widget.pullableview.PullableExpandableListView;

class ContactsGroupExpandListener implements PullableExpandableListView.GroupExpandListener {

	ContactsGroupExpandListener (MyContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGroupExpand(int groupPosition) {
	}

	@Override
	public void onGroupCollapse(int groupPosition) {
	}

	final MyContactsActivity activity;
}
