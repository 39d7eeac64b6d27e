/*
 * Reloads the contact list on pull-to-refresh; pulling up to load more has no effect.
 */
package com.cytavo.official.ui;

import com.cytavo.official.widget.pullableview.PullToRefreshLayout;

class MyContactsSelectRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    final MyContactsSelectActivity activity;

    MyContactsSelectRefreshListener(MyContactsSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshLayout layout) {
        // Each pull starts a full reload through the activity.
        this.activity.loadContacts();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout layout) {
    }
}
