/*
 * Connected to a PullToRefreshLayout: pulling down calls loadProfile with targetUid and false,
 * while the load-more gesture has no effect.
 */
package com.cytavo.official.ui;

import com.cytavo.official.widget.pullableview.PullToRefreshLayout;

/**
 * Pull-to-refresh listener: onRefresh reloads the profile for the target
 * user via loadProfile().
 */
class PullRefreshListener2 implements PullToRefreshLayout.OnRefreshListener {
    final OtherPeopleActivity activity;

    PullRefreshListener2(OtherPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Reloads by targetUid, the same id the list openers send, not activity.uid.
        activity.loadProfile(activity.targetUid, false);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
    }
}
