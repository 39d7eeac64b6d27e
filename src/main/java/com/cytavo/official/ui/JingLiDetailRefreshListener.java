/*
 * Pull-to-refresh handler for the detail list: pulling down resets to page 1 and reloads, while
 * pulling up does nothing.
 */
package com.cytavo.official.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class JingLiDetailRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final JingLiDetailUI activity;

	JingLiDetailRefreshListener(JingLiDetailUI activity) {
		this.activity = activity;
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Set before loadData so the reload starts from the first page.
		activity.pageIndex = 1;// 下拉刷新的话默认都从第一页开始拉
		activity.loadData();
	}

}
