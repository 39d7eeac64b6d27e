/*
 * Pull-to-refresh listener for a ChanceXiaozhaoFragment: a refresh asks the fragment for slide
 * counts, subscribed data and hot data, in that order, while load-more does nothing.
 */
package com.cytavo.official.fragments;

import com.cytavo.official.widget.pullableview.PullToRefreshLayout;

/**
 * 机会列表刷新
 *
 */
class ChanceRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    final ChanceXiaozhaoFragment owner;

    ChanceRefreshListener(ChanceXiaozhaoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        owner.requestSlideCounts();
        owner.requestSubscribed();
        owner.requestHot(true);
    }

    /**
     * Left empty, so pulling up to load more sends no request.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
    }

}
