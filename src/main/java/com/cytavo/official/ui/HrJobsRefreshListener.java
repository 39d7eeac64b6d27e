/*
 * Pull-to-refresh callbacks for the HR jobs list. Pulling down reloads page 1 with loadMode 0, and
 * pulling up loads the next page with loadMode 1.
 */
package com.cytavo.official.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * <p>
 * hr招聘刷新
 * </p>
 * 
 * 
 */
class HrJobsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final HrJobsActivity activity;
    HrJobsRefreshListener (HrJobsActivity activity){
     this.activity=activity;
    }
    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        activity.pageIndex=1;
        activity.loadMode = 0;
        activity.loadHrJobs(activity.hrUid, activity.pageIndex);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // pageIndex is advanced before the request, so a pull-up from page 1 asks for page 2.
        activity. pageIndex++;
        activity.loadMode = 1;
        activity.loadHrJobs(activity.hrUid, activity.pageIndex);
    }

}
