/*
 * Click handler bound to one keyword slot. On a tap it reads keywordList at its fixed position
 * and, if the keyword is not blank, fills the search box and runs a search of the current
 * searchType with it.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.util.TextUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SearchKeywordClickListener implements View.OnClickListener {

  final SearchActivity activity;
  /**
   * The index is fixed at construction, but the lookup happens at click time, so it reads whatever
   * keywordList holds at that index then.
   */
  final int            position;

  SearchKeywordClickListener(SearchActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    String keyword = activity.keywordList.get(position);
    // A blank keyword returns before anything changes, including the history reset.
    if (TextUtil.isBlank(keyword)) {
      NBSEventTraceEngine.onClickEventExit();
      return;
    }
    activity.searchInput.setText(keyword);
    activity.searchInput.setSelection(keyword.length());
    activity.resetHistory();
    activity.emptyLayout.setVisibility(View.GONE);
    activity.historyLayout.setVisibility(View.GONE);
    activity.resetPanels();
    activity.resultLayout.setVisibility(View.VISIBLE);
    // searchType: 1 company, 2 position, 3 contacts, 4 campus
    switch (activity.searchType) {
      case 1:
        // The existing request bean is reused, with only its keyword changed.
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
    NBSEventTraceEngine.onClickEventExit();
  }
}
