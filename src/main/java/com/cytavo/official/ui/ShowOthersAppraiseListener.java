/*
 * Retry handler on OthersAppraiseActivity. A click swaps the reload view for the loading view,
 * then calls loadOthersAppraise with that activity's uid, inside the trace engine's enter and exit
 * calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Hides the reload view, shows the loading view and loads the appraisals again.
 */
class ShowOthersAppraiseListener implements View.OnClickListener {
    final OthersAppraiseActivity activity;

    ShowOthersAppraiseListener(OthersAppraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The views switch before the request starts, so the loading view is already showing while
        // the request runs.
        activity.reloadView.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.loadOthersAppraise(activity.uid);
        NBSEventTraceEngine.onClickEventExit();
    }
}
