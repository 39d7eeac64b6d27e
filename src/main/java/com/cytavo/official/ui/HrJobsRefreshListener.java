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
    final HrJobsActivity h;
    HrJobsRefreshListener (HrJobsActivity s){
     this.h=s;
    }
    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        // Pull down resets to page 1 with loadMode 0. Pull up loads the next page with loadMode 1.
        h.pageIndex=1;
        h.loadMode = 0;
        h.loadHrJobs(h.hrUid, h.pageIndex);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // pageIndex is raised before the request is made.
        h. pageIndex++;
        h.loadMode = 1;
        h.loadHrJobs(h.hrUid, h.pageIndex);
    }

}
