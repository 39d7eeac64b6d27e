/*
 * Reruns a search from a tapped search-history row. It puts the row's keyword in the search box,
 * switches to the results view and sends the request for the current searchType, reusing that
 * type's existing request bean.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.util.TextUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SearchHistoryClickListener implements AdapterView.OnItemClickListener {

	final SearchActivity activity;

	SearchHistoryClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		// History is reset before any checks, so a header tap or a blank keyword still resets it.
		activity.resetHistory();
		// position 0 is the list header
		if (position < 1) {
			NBSEventTraceEngine.onItemClickExit();
			return;
		}
		// Row positions are shifted by one because of the header; position 3 reads historyList
		// index 2.
		String keyword = activity.historyList.get(position - 1).getKeyword();
		// A blank keyword stops here and leaves the search box untouched.
		if (TextUtil.isBlank(keyword)) {
			NBSEventTraceEngine.onItemClickExit();
			return;
		}
		activity.searchInput.setText(keyword);
		activity.searchInput.setSelection(keyword.length());
		activity.emptyLayout.setVisibility(View.GONE);
		activity.historyLayout.setVisibility(View.GONE);
		activity.resetPanels();
		activity.resultLayout.setVisibility(View.VISIBLE);
		// searchType: 1 company, 2 position, 3 contacts, 4 campus
		switch (activity.searchType) {
		case 1:
			// Only the keyword changes; every other field of the existing request bean carries
			// over.
			activity.companyRequest.keyword = keyword;
			activity.searchCompany(activity.companyRequest);
			break;
		case 2:
			activity.positionRequest.keyword = keyword;
			activity.searchPosition(activity.positionRequest);
			break;
		case 3:
			activity.personRequest.keyword = keyword;
			activity.searchPerson(activity.personRequest);
			break;
		case 4:

			activity.campusRequest.keyword = keyword;
			activity.searchCampus(activity.campusRequest);
			break;
		default:
			break;
		}
		NBSEventTraceEngine.onItemClickExit();
	}
}
