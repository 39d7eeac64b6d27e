/*
 * Pull-to-refresh listener for the notification list: pulling down calls activity.refresh(), and
 * pulling up does nothing. Further pages come from NotificationMoreClickListener.
 */
package com.cytavo.official.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NotificationRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

  final NotificationActivity activity;

  NotificationRefreshListener(NotificationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    activity.refresh();
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

  }

}
