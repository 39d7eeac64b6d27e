/*
 * Retries an area load by swapping the failure view for the loading view and calling expand with
 * the current areaId.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ExclusiveAreaClickListener implements View.OnClickListener {
    final ExcluysiveAreaActivity activity;

    ExclusiveAreaClickListener(ExcluysiveAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // GONE rather than INVISIBLE, so the failure view takes no layout space while loading
        // shows.
        activity.failView.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.expand(activity.areaId);
        NBSEventTraceEngine.onClickEventExit();
    }
}
