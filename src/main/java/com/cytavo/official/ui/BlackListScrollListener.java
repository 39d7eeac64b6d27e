/*
 * Scroll-state listener for the block list; both callbacks have empty bodies, so scrolling starts
 * no action here.
 */
package com.cytavo.official.ui;

import com.cytavo.official.widget.pullableview.PullableListView;

class BlackListScrollListener implements PullableListView.OnListScrollStateListener {
    private final BlackListActivity activity;

    BlackListScrollListener(BlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStart(int position) {
    }

    @Override
    public void onScrollEnd(int position) {
    }
}
