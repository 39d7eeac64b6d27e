/*
 * Sets PreEmployeeActivity's paging fields before calling loadData, which reads them. A pull-down
 * resets pageIndex to 1 with loadType 0; a pull-up increments pageIndex with loadType 1.
 */
package com.cytavo.official.ui;

import com.cytavo.official.widget.pullableview.PullToRefreshLayout;

class PreEmployeeRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    final PreEmployeeActivity activity;

    PreEmployeeRefreshListener(PreEmployeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        activity.pageIndex = 1;
        activity.loadType = 0;
        activity.loadData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        activity.pageIndex++;
        activity.loadType = 1;
        activity.loadData();
    }
}
