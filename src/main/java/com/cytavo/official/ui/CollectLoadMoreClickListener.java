/*
 * Handles the load-more footer when currentTab is 1, the tab served by schoolRequest. It swaps the
 * footer for the loading view, advances schoolPage, copies it into the request and asks for that
 * page.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CollectLoadMoreClickListener implements View.OnClickListener {
    final MyCollectActivity activity;

    CollectLoadMoreClickListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (this.activity.currentTab == 1) {
            // Ignored while a load is already showing.
            if (this.activity.loadingView.getVisibility() != 0) {
                // 8 is View.GONE and 0 is View.VISIBLE, so the footer hides while the loading view
                // shows.
                this.activity.loadMoreView.setVisibility(8);
                this.activity.loadingView.setVisibility(0);
                MyCollectActivity myCollectActivity = this.activity;
                // The page is incremented before it is copied into the request: page 2 becomes 3,
                // and page 3 is requested.
                myCollectActivity.schoolPage = myCollectActivity.schoolPage + 1;
                this.activity.schoolRequest.page = this.activity.schoolPage;
                this.activity.loadFinished = false;
                // The pull-to-refresh path passes 1 for the second argument, and this load-more
                // call passes 2. Both pass 1 as the last argument.
                this.activity.requestList(this.activity.schoolRequest, 2, false, 1);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
