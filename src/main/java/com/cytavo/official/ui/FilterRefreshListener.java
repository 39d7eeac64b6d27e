/*
 * On pull-to-refresh, resets the filter screen to page 1 with load mode 1 and reloads. Both fields
 * must be set before loadData reads them.
 */
package com.cytavo.official.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FilterRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final PartTimeFilterUI ui;

    FilterRefreshListener(final PartTimeFilterUI ui) {
        this.ui = ui;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        ui.pageNum = 1;
        ui.loadMode = 1;
        ui.loadData();
    }

}
