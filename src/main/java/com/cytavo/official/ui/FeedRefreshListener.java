/*
 * Pull-to-refresh listener for DefineFeedByFilterIdUI that reloads feeds with the UI's shared
 * request object.
 */
package com.cytavo.official.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FeedRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    DefineFeedByFilterIdUI ui;

    FeedRefreshListener(DefineFeedByFilterIdUI parent) {
        ui = parent;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Only pull-down zeroes the shared timestamp before loading with mode 1; pull-up leaves it
        // as set and loads with mode 2.
        ui.feedRequest.timestamp = 0L;
        ui.loadFeeds(ui.feedRequest, 1, true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        ui.loadFeeds(ui.feedRequest, 2, true);
    }
}
