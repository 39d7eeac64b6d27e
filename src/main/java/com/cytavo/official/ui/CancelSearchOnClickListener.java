/*
 * Leaves search mode in MyContactsInviteActivity on click. It shows the contact list and letter
 * index again, hides the search results, cancel button and empty-result view, clears the query and
 * refreshes the list state.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CancelSearchOnClickListener implements View.OnClickListener {
  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);

    activity.contactListView.setVisibility(View.VISIBLE);
    activity.cancelSearchButton.setVisibility(View.GONE);
    activity.characterListView.setVisibility(View.VISIBLE);
    activity.mPullToRefreshListView.setVisibility(View.GONE);
    activity.noResultView.setVisibility(View.GONE);
    activity.searchEditText.setText("");
    activity.refreshListState();
    NBSEventTraceEngine.onClickEventExit();
  }

  CancelSearchOnClickListener(MyContactsInviteActivity activity) {
    this.activity = activity;
  }

  final MyContactsInviteActivity activity;
}
