/*
 * Pull-to-refresh for the positions list: it resets paging to page 1, builds a new request with
 * favType 0 and 30 per page, and sends it.
 */
package com.cytavo.official.ui;

import com.cytavo.official.widget.pullableview.PullToRefreshLayout;

class CollectPositionRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    final MyCollectActivity activity;

    CollectPositionRefreshListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        this.activity.positionPage = 1;
        // A new RequestListBean replaces the old one, so no field from earlier paging carries
        // over.
        this.activity.positionRequest = this.activity.new RequestListBean();
        this.activity.positionRequest.page = this.activity.positionPage;
        this.activity.positionRequest.favType = 0;
        this.activity.positionRequest.pageSize = 30;
        this.activity.requestList(this.activity.positionRequest, 1, false, 0);
    }

    /**
     * Pulling up to load more does nothing for this list.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
    }
}
