/*
 * Pull-to-refresh hooks for the interested-in-me list. Refresh sets loadMode 0 and requests page
 * 1. Load-more sets loadMode 1 and requests the next page; both ask for 30 members.
 */
package com.cytavo.official.fragments;

import com.cytavo.official.widget.pullableview.PullToRefreshLayout;

class InterestedInMeRefreshListener implements PullToRefreshLayout.OnRefreshListener {
	final DashanInterestedInMeListFragment fragment;

	InterestedInMeRefreshListener(DashanInterestedInMeListFragment fragment_) {
		fragment = fragment_;
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		fragment.loadMode = 0;
		fragment.page = 1;
		fragment.requestMembers(fragment.page, 30);
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		// With no rows loaded, load-more neither advances the page nor sends a request.
		if (fragment.items != null && fragment.items.size() > 0) {
			fragment.loadMode = 1;
			fragment.page++;
			fragment.requestMembers(fragment.page, 30);
		}
	}

}
