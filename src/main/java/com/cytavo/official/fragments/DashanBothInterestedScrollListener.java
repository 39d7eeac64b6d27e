/*
 * Scroll-state listener for the mutual-interest list. Its start and end callbacks both have empty
 * bodies, so scrolling triggers no work through it.
 */
package com.cytavo.official.fragments;

import com.cytavo.official.widget.pullableview.PullableListView;

class DashanBothInterestedScrollListener implements  PullableListView.OnListScrollStateListener{
    final DashanBothInterestedListFragment owner;
    DashanBothInterestedScrollListener(DashanBothInterestedListFragment _owner) {
        this.owner = _owner;
    }
    @Override
    public void onScrollStart(int scrollState) {

    }

    @Override
    public void onScrollEnd(int scrollState) {

    }
}
