/*
 * A pull-to-refresh listener for the contacts list. Pulling down calls refreshData on the
 * activity, and load more does nothing.
 */
package com.cytavo.official.ui;

import com.cytavo.official.widget.pullableview.PullToRefreshLayout;

class ContactsRefreshListener implements PullToRefreshLayout.OnRefreshListener {

	ContactsRefreshListener (MyContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		activity.refreshData();
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
	}

	final MyContactsActivity activity;
}
