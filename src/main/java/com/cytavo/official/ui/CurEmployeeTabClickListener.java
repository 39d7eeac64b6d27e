/*
 * Handles a click on the employee list footer. A visible loading view makes the click do nothing.
 * Otherwise the footer switches to loading, and the next page is requested only when the list
 * holds at least one item.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CurEmployeeTabClickListener implements View.OnClickListener {
    final CurEmployeeActivity activity;

    CurEmployeeTabClickListener(CurEmployeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // 0 is View.VISIBLE. The visible loading view acts as the guard against sending a
        // duplicate request.
        if (this.activity.footerLoadingView.getVisibility() == 0) {
            NBSEventTraceEngine.onClickEventExit();
        } else {
            this.activity.footerMoreView.setVisibility(8);
            this.activity.footerLoadingView.setVisibility(0);
            if ((this.activity.employeeList != null) && (this.activity.employeeList.size() > 0)) {
                // The page index goes up by one before the request, for example from 2 to 3, with
                // loadType 1 marking the request as an append.
                activity.pageIndex = activity.pageIndex + 1;
                activity.loadType = 1;
                activity.requestEmployeeList();
                NBSEventTraceEngine.onClickEventExit();
            } else {
                NBSEventTraceEngine.onClickEventExit();
            }
        }
    }
}
