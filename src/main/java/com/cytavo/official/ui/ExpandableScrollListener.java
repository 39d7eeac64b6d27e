/*
 * Group expand and collapse listener for SubscribedChancesActivity; both callbacks are empty, so
 * opening or closing a group triggers no extra work here.
 */
package com.cytavo.official.ui;

import com.cytavo.official.widget.pullableview.PullableExpandableListView;

/**
 * 分组展开、收起的空监听。
 */
class ExpandableScrollListener implements PullableExpandableListView.GroupExpandListener {

    private final SubscribedChancesActivity activity;


    ExpandableScrollListener(SubscribedChancesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {

    }

    @Override
    public void onGroupExpand(int groupPosition) {

    }
}
