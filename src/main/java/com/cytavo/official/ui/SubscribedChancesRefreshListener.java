/*
 * Pull-to-refresh listener that calls refreshData(false) on SubscribedChancesActivity when the
 * list is pulled down; load-more is empty, so pulling up does nothing here.
 */
package com.cytavo.official.ui;

import com.cytavo.official.widget.pullableview.PullToRefreshLayout;

/**
 * 已订阅商机列表的向下刷新监听。
 */
class SubscribedChancesRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    private final SubscribedChancesActivity activity;

    SubscribedChancesRefreshListener(SubscribedChancesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        activity.refreshData(false);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }
}
