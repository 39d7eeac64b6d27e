/*
 * Handles pull-down refresh on the company list by restarting the query from page 1 with loadType
 * 0.
 */
package com.cytavo.official.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CompanyListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final CompanyListActivity activity;

    CompanyListRefreshListener(CompanyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page is reset before the request, so requestCompanyList fetches the first page with
        // the same filters.
        this.activity.requestBean.pageNum = 1;
        this.activity.loadType = 0;
        this.activity.requestCompanyList(this.activity.requestBean);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }
}
