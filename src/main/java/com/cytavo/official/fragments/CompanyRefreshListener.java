/*
 * Pull-to-refresh handler for the company list. Pulling down reloads the feeds from the first page
 * and reloads the suggested companies, while pulling up does nothing.
 */
package com.cytavo.official.fragments;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 刷新
 */
class CompanyRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final ChanceCompanyFragment fragment;

	CompanyRefreshListener(ChanceCompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The shared request's page is reset before loading, so the feed restarts at page 1.
        this.fragment.requestBean.page = 1;
        this.fragment.loadNewFeeds(this.fragment.requestBean);
        // Runs right after the feed load is started, without waiting for it.
        this.fragment.loadSuggestCorps();
	}

    @Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
	}
}
