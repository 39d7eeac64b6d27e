/*
 * Pull-to-refresh handler for the invite screen. Pulling down makes MyContactsInviteActivity
 * refresh its contacts, while pulling up to load more does nothing.
 */
package com.cytavo.official.ui;

import com.cytavo.official.widget.pullableview.PullToRefreshLayout;

class InviteRefreshListener implements PullToRefreshLayout.OnRefreshListener {
  @Override
  public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

    activity.refreshContacts();

  }

  @Override
  public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
  }

  InviteRefreshListener(MyContactsInviteActivity activity) {
    this.activity = activity;
  }

  final MyContactsInviteActivity activity;
}
