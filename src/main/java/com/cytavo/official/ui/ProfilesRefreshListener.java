/*
 * Connects the profile's pull-to-refresh layout to the activity, so that a pull-down refresh
 * reloads the data.
 */
package com.cytavo.official.ui;

import com.cytavo.official.widget.pullableview.PullToRefreshLayout;

class ProfilesRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    final ProfilesActivity activity;
    ProfilesRefreshListener(ProfilesActivity activity){
        this.activity=activity;
    }
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // A refresh calls getData with false.
        activity.getData(false);

    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }
}
