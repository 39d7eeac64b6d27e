/*
 * Restores the browse view of MyContactsInviteActivity on click, with the same steps as the
 * cancel-search listener. The list and letter index are shown, the search results, cancel button
 * and empty view are hidden, the query is cleared and the list state refreshed.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ExitSearchOnClickListener implements View.OnClickListener {
  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);

    // 退回搜索前的状态

    activity.contactListView.setVisibility(View.VISIBLE);
    activity.cancelSearchButton.setVisibility(View.GONE);
    activity.characterListView.setVisibility(View.VISIBLE);
    activity.mPullToRefreshListView.setVisibility(View.GONE);
    activity.noResultView.setVisibility(View.GONE);
    activity.searchEditText.setText("");
    activity.refreshListState();
    NBSEventTraceEngine.onClickEventExit();
  }

  ExitSearchOnClickListener(MyContactsInviteActivity activity) {
    this.activity = activity;
  }

  final MyContactsInviteActivity activity;
}
