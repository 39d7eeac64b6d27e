/*
 * Maps pull gestures on the job list to page loads: pulling down reloads from page 1 with loadMode
 * 0, pulling up asks for the next page with loadMode 1.
 */
package com.cytavo.official.fragments;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SubJobRefreshListener implements
        PullToRefreshBase.OnRefreshListener2<ListView> {
    private final OtherSubJobFragment fragment;

    SubJobRefreshListener(OtherSubJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.page = 1;
        fragment.loadMode = 0;
        fragment.loadJobs(fragment.page);

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // For example, after page 2 has loaded, a pull-up requests page 3.
        fragment.page++;
        fragment.loadMode = 1;
        fragment.loadJobs(fragment.page);
    }
}
