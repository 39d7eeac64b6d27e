/*
 * Sets paging fields that requestEmployeeList reads. Refresh starts again at page 1 with loadType
 * 0, and load-more moves to the next page with loadType 1.
 */
package com.cytavo.official.ui;

import com.cytavo.official.widget.pullableview.PullToRefreshLayout;

class CurEmployeeRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    final CurEmployeeActivity activity;

    CurEmployeeRefreshListener(CurEmployeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshLayout layout) {
        activity.pageIndex = 1;
        activity.loadType = 0;
        activity.requestEmployeeList();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout layout) {
        // The page is incremented before the request, so page 3 becomes a request for page 4.
        activity.pageIndex = (1 + activity.pageIndex);
        activity.loadType = 1;
        activity.requestEmployeeList();
    }
}
