/*
 * Pull handler for the block list that sets paging fields on the activity and requests 30 entries.
 */
package com.cytavo.official.ui;

import com.cytavo.official.widget.pullableview.PullToRefreshLayout;

/**
 * 下拉刷新&上拉刷新
 */
class BlackListRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    private final BlackListActivity activity;

    BlackListRefreshListener(BlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Refresh restarts from page 1 with loadMode 0.
        activity.pageIndex = 1;
        activity.loadMode = 0;
        activity.loadBlackList(activity.pageIndex, 30);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Load more reuses pageIndex unchanged and sets loadMode 1.
        activity.loadMode = 1;
        activity.loadBlackList(activity.pageIndex, 30);
    }
}
