/*
 * Pages DissListByTopicIdUI's list from the pull-to-refresh view. a resets listRequest.page to 1
 * and loads with mode 1. b increments the page and loads with mode 2. Both pass true.
 */
package com.cytavo.official.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DissTopicRefreshListener implements PullToRefreshBase.f {

    final DissListByTopicIdUI ui;

    DissTopicRefreshListener(DissListByTopicIdUI ui) {
        this.ui = ui;
    }

    @Override
    public void a(PullToRefreshBase refreshView) {
        ui.listRequest.page = 1;
        ui.loadData(ui.listRequest, 1, true);
    }

    @Override
    public void b(PullToRefreshBase refreshView) {
        ui.listRequest.page++;
        ui.loadData(ui.listRequest, 2, true);
    }

}
