/*
 * Drives Discover feed paging from the pull-to-refresh view. b loads the next page with loadMode
 * 1. a calls prepareRefresh first, then reloads page 1 with loadMode 0.
 */
package com.cytavo.official.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DiscoverRefreshListener implements PullToRefreshBase.f<ListView> {

    final DiscoverUI ui;

    DiscoverRefreshListener(DiscoverUI ui) {
        this.ui = ui;
    }

    @Override
    public void b(PullToRefreshBase<ListView> refreshView) {
        ui.page += 1;
        ui.loadMode = 1;
        ui.loadFeed(ui.page);
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView) {
        ui.prepareRefresh();
        ui.page = 1;
        ui.loadMode = 0;
        ui.loadFeed(ui.page);
    }

}
