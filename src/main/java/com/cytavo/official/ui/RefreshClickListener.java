/*
 * Click handler that reloads the subscription list by calling loadData on
 * SubscribedChancesActivity, between the trace enter and exit calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 刷新数据。
 */
class RefreshClickListener implements View.OnClickListener {
    private final SubscribedChancesActivity activity;

    RefreshClickListener(SubscribedChancesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        activity.loadData();
        NBSEventTraceEngine.onClickEventExit();
    }
}
