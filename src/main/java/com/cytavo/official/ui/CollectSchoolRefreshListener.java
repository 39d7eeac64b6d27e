/*
 * Pull-to-refresh for the schools list: it resets schoolPage to 1, builds a new request with
 * favType 1 and 30 per page, and sends it.
 */
package com.cytavo.official.ui;

import com.cytavo.official.widget.pullableview.PullToRefreshLayout;

class CollectSchoolRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    final MyCollectActivity activity;

    CollectSchoolRefreshListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        this.activity.schoolPage = 1;
        // A new RequestListBean drops any state left by earlier load-more calls.
        this.activity.schoolRequest = this.activity.new RequestListBean();
        this.activity.schoolRequest.page = this.activity.schoolPage;
        this.activity.schoolRequest.pageSize = 30;
        this.activity.schoolRequest.favType = 1;
        this.activity.requestList(this.activity.schoolRequest, 1, false, 1);
    }

    /**
     * Pulling up to load more does nothing for this list.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
    }
}
