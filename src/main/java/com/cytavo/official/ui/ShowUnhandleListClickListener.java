/*
 * Retry handler for MyContactsNewActivity. While the content is hidden, a click swaps the error
 * layout for the content layout and reloads friends at the current pageIndex, 20 per page.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ShowUnhandleListClickListener implements View.OnClickListener {
  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    // If content is already showing, the click does nothing beyond closing the trace.
    if (activity.contentLayout.getVisibility() == View.VISIBLE) {
      NBSEventTraceEngine.onClickEventExit();
      return;
    }

    activity.errorLayout.setVisibility(View.GONE);
    activity.contentLayout.setVisibility(View.VISIBLE);
    // Reloads the current page, the first one while the list is still empty.
    if (activity.friendList != null) {
      activity.loadFriends(activity.pageIndex, 20);
    }
    NBSEventTraceEngine.onClickEventExit();
  }

  ShowUnhandleListClickListener(MyContactsNewActivity activity) {
    this.activity = activity;
  }

  final MyContactsNewActivity activity;
}
