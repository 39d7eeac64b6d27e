/*
 * Does the same as RefreshClickListener: a click calls loadData on SubscribedChancesActivity,
 * between the trace enter and exit calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 刷新按钮的点击。
 */
class ReloadClickListener implements View.OnClickListener {
    private final SubscribedChancesActivity activity;

    ReloadClickListener(SubscribedChancesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        activity.loadData();
        NBSEventTraceEngine.onClickEventExit();
    }
}
