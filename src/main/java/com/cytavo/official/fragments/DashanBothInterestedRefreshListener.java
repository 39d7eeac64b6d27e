/*
 * Pull-to-refresh callbacks for DashanBothInterestedListFragment. Both kinds of pull call
 * loadMutualMembers with 30 as the second argument, the same value the footer click uses.
 */
package com.cytavo.official.fragments;

import com.cytavo.official.widget.pullableview.PullToRefreshLayout;

class DashanBothInterestedRefreshListener implements PullToRefreshLayout.OnRefreshListener{
    final DashanBothInterestedListFragment owner;
    DashanBothInterestedRefreshListener(DashanBothInterestedListFragment _owner) {
        this.owner = _owner;
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // A refresh restarts at page 1 with startPage 0.
        owner.startPage = 0;
        owner.currentPage = 1;
        owner.loadMutualMembers(owner.currentPage, 30);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Load-more mirrors the footer click. Nothing happens on a null or empty list; otherwise
        // currentPage rises by one, e.g. 1 to 2, with startPage 1.
        if(owner.myFeelings!=null&&owner.myFeelings.size()>0) {
            owner.startPage = 1;
            owner.currentPage++;
            owner.loadMutualMembers(owner.currentPage, 30);
        }
    }
}
