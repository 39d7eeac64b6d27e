/*
 * Footer click that fetches the next page of results for the current searchType, swapping the
 * footer's load-more view for its loading view.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SearchLoadMoreListener implements View.OnClickListener {

	final SearchActivity activity;

	SearchLoadMoreListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// a page is already loading
		if (activity.footerLoading.getVisibility() == View.VISIBLE) {
			NBSEventTraceEngine.onClickEventExit();
			return;
		}
		activity.footerLoadMore.setVisibility(View.GONE);
		activity.footerLoading.setVisibility(View.VISIBLE);
		// page is raised before the search, so when results come back SearchResultCallback appends
		// them instead of clearing the list, which it does only on page 1.
		activity.page++;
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
			break;
		default:
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
