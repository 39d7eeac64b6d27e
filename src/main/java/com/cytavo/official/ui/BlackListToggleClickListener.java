/*
 * Footer click that loads the next block-list page and swaps the load-more view for the loading
 * view.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 点击加载更多，正在加载时不处理
 */
class BlackListToggleClickListener implements View.OnClickListener {
    private final BlackListActivity activity;

    BlackListToggleClickListener(BlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // A visible loading view means a request is already running, so repeated taps are ignored.
        if (activity.loadingView.getVisibility() != View.VISIBLE) {
            activity.loadMoreView.setVisibility(View.GONE);
            activity.loadingView.setVisibility(View.VISIBLE);

            // A null or empty list sends no request, but the loading view stays visible.
            if (activity.friendList != null && activity.friendList.size() > 0) {
                activity.loadMode = 1;
                activity.loadBlackList(activity.pageIndex, 30);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
