/*
 * Switches the job screen from its summary to its detail state. The detail view and its arrow
 * become visible, while the summary view and its arrow are removed from layout.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ViewSwitchClickListener implements
        View.OnClickListener {
    final LbsJobInfoActivity activity;

    ViewSwitchClickListener(LbsJobInfoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        {
            activity.detailView.setVisibility(View.VISIBLE);
            // GONE, unlike INVISIBLE, also frees the space the summary took.
            activity.summaryView.setVisibility(View.GONE);
            activity.detailArrowView.setVisibility(View.VISIBLE);
            activity.summaryArrowView.setVisibility(View.GONE);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
