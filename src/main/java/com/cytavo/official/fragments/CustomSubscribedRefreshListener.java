/*
 * Refresh listener that restarts a CustomSubcribedFragment from the first page, setting pageIndex
 * and pageNo both to 1 before loadData.
 */
package com.cytavo.official.fragments;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 刷新列表
 *
 */
class CustomSubscribedRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final CustomSubcribedFragment owner;

    CustomSubscribedRefreshListener(CustomSubcribedFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        owner.pageIndex = 1;
        owner.pageNo = 1;
        owner.loadData();
    }
}
