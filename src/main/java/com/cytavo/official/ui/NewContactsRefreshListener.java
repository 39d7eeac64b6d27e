/*
 * Pull-to-refresh handler for MyContactsNewActivity. Pulling down resets pageIndex to 1 and
 * reloads the first page of friends, 20 per page; load-more is ignored.
 */
package com.cytavo.official.ui;

import com.cytavo.official.widget.pullableview.PullToRefreshLayout;

class NewContactsRefreshListener implements PullToRefreshLayout.OnRefreshListener {
  @Override
  public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
    activity.pageIndex = 1;
    activity.loadFriends(activity.pageIndex, 20);
  }

  @Override
  public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
  }

  NewContactsRefreshListener(MyContactsNewActivity activity) {
    this.activity = activity;
  }

  final MyContactsNewActivity activity;
}
