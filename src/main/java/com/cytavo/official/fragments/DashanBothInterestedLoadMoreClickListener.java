/*
 * Footer "load more" click for DashanBothInterestedListFragment. It swaps the footer text for a
 * progress bar and requests the next page.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DashanBothInterestedLoadMoreClickListener implements View.OnClickListener {
    final DashanBothInterestedListFragment owner;

    DashanBothInterestedLoadMoreClickListener(DashanBothInterestedListFragment _owner) {
        this.owner = _owner;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // A visible progress bar marks a load already in flight, so repeated clicks return early
        // without a second request.
        if (owner.footerProgressBar.getVisibility() == View.VISIBLE) {
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        owner.footerMoreText.setVisibility(View.GONE);
        owner.footerProgressBar.setVisibility(View.VISIBLE);
        // With a null or empty list no request is made. Otherwise currentPage moves on, e.g. from
        // 1 to 2, and startPage becomes 1.
        if (owner.myFeelings != null && owner.myFeelings.size() > 0) {
            owner.startPage = 1;
            owner.currentPage++;
            owner.loadMutualMembers(owner.currentPage, 30);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
