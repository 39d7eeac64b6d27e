/*
 * Scroll-state listener for the schools list. Both callbacks are empty, so scrolling starts and
 * stops with no action.
 */
package com.cytavo.official.ui;

import com.cytavo.official.widget.pullableview.PullableListView;

class CollectSchoolScrollListener implements PullableListView.OnListScrollStateListener {
    final MyCollectActivity activity;

    CollectSchoolScrollListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStart(int scrollState) {
    }

    @Override
    public void onScrollEnd(int state) {
    }
}
