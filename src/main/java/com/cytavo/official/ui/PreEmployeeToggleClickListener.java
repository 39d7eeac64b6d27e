/*
 * Expands PreEmployeeActivity's panel on click. If expandedPanel is hidden, it replaces
 * collapsedPanel and, when employees are already loaded, the next page is fetched. While the panel
 * is expanded, a click does nothing but end the trace.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PreEmployeeToggleClickListener implements View.OnClickListener {
    final PreEmployeeActivity activity;

    PreEmployeeToggleClickListener(PreEmployeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (activity.expandedPanel.getVisibility() == View.VISIBLE) {
            NBSEventTraceEngine.onClickEventExit();
        } else {
            activity.collapsedPanel.setVisibility(View.GONE);
            activity.expandedPanel.setVisibility(View.VISIBLE);
            // Example: with 10 employees loaded at pageIndex 1, the click moves to page 2 with
            // loadType 1. A null or empty list loads nothing.
            if (activity.employeeList != null && (activity.employeeList.size() > 0)) {
                activity.pageIndex++;
                activity.loadType = 1;
                activity.loadData();
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
