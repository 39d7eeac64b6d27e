/*
 * Handles a click on the company list footer to load the next page. A visible loading view makes
 * the click do nothing. Otherwise the footer switches from "more" to loading and a request is sent
 * with loadType 1.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CompanyListFilterClickListener implements View.OnClickListener {
    final CompanyListActivity activity;

    CompanyListFilterClickListener(CompanyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // 0 is View.VISIBLE. A loading view already on screen blocks a second request while one is
        // still pending.
        if (this.activity.footerLoadingView.getVisibility() == 0) {
            NBSEventTraceEngine.onClickEventExit();
        } else {
            this.activity.footerMoreView.setVisibility(8);
            this.activity.footerLoadingView.setVisibility(0);
            // A null or empty list sends no request. The requestBean is passed on with its pageNum
            // as it is, unlike pull-down, which resets it to 1.
            if ((this.activity.companyList != null) && (this.activity.companyList.size() > 0)) {
                this.activity.loadType = 1;
                this.activity.requestCompanyList(this.activity.requestBean);

                // Every branch makes exactly one exit call to match the enter call.
                NBSEventTraceEngine.onClickEventExit();
            } else {
                NBSEventTraceEngine.onClickEventExit();
            }
        }
    }
}
