/*
 * Pull-down refresh on the career-talk list: returns to page 1, sets loadType 1 and reloads.
 */
package com.cytavo.official.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉刷新
 */
class CareerTalkRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    private final CareerTalkFilterUI ui;

    CareerTalkRefreshListener(CareerTalkFilterUI ui) {
        this.ui = ui;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // pageIndex is reset first, so loadData fetches from the start.
        ui.pageIndex = 1;
        ui.loadType = 1;
        ui.loadData();
    }
}
