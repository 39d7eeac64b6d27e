/*
 * Pull-to-refresh handler for the job search list: each pull sets the activity's pageNo and
 * loadMode, then loads that page for the stored searchKeyword.
 */
package com.cytavo.official.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchJobsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final SearchJobsActivity activity;

    SearchJobsRefreshListener(SearchJobsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // 下拉刷新
        activity.pageNo = 1;
        activity.loadMode = 0;
        activity.loadJobs(activity.pageNo, activity.searchKeyword);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // 加载更多
        activity.pageNo += 1;
        // Pulling up advances from the current page, so pageNo 3 becomes 4, while a pull down
        // always returns to page 1 with loadMode 0.
        activity.loadMode = 1;
        activity.loadJobs(activity.pageNo, activity.searchKeyword);
    }
}
