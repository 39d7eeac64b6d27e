/*
 * Pull-to-refresh for the jobs list. Both directions set the activity's shared page and loadType
 * fields and then call loadJobs with listId.
 */
package com.cytavo.official.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OnlineApplyJobsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

  final OnlineApplyJobsActivity activity;

  OnlineApplyJobsRefreshListener(OnlineApplyJobsActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    // Pulling down resets to page 1 with loadType 0, so earlier paging starts over.
    activity.page = 1;
    activity.loadType = 0;
    activity.loadJobs(activity.listId, activity.page);
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    // Pulling up works like the more footer: page goes up by one, e.g. 3 becomes 4, with loadType
    // 1.
    activity.page += 1;
    activity.loadType = 1;
    activity.loadJobs(activity.listId, activity.page);
  }
}
