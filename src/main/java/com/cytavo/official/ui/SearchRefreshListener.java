/*
 * A pull-down on the search results list reruns the current searchType's request from page 1;
 * pulling up does nothing here.
 */
package com.cytavo.official.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final SearchActivity activity;

	SearchRefreshListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Setting page to 1 makes SearchResultCallback clear the list before it adds the fresh
		// results.
		activity.page = 1;
		switch (activity.searchType) {
		case 1:
			activity.searchCompany(activity.companyRequest);
			break;
		case 2:
			activity.searchPosition(activity.positionRequest);
			break;
		case 3:
			activity.searchPerson(activity.personRequest);
			break;
		case 4:
			activity.searchCampus(activity.campusRequest);
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

	}
}
