/*
 * Pull-to-refresh handler for the square scroll view. Pulling down requests the home page data and
 * the square notice, while pulling up does nothing.
 */
package com.cytavo.official.fragments;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉刷新监听 请求首页数据和广场消息
 */
class SquareRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final SquareFragment fragment;

	SquareRefreshListener(SquareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Both requests are started one after the other, and this listener waits for neither of
        // them.
        this.fragment.requestHomePage();
        this.fragment.requestSquareNotice();
	}

    @Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
	}
}
