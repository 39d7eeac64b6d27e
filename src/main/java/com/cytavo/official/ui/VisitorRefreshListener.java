/*
 * A pull-to-refresh on the visitor list reloads it through the activity's loadVisitors; the
 * load-more gesture does nothing.
 */
package com.cytavo.official.ui;

import com.cytavo.official.widget.pullableview.PullToRefreshLayout;

class VisitorRefreshListener implements PullToRefreshLayout.OnRefreshListener {
	final MyVisitorActivity activity;

	VisitorRefreshListener(final MyVisitorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		activity.loadVisitors();
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

	}
}
