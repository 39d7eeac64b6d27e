/*
 * Submits the subscription condition when tapped, but only when activity.validateInput returns
 * true; otherwise nothing is sent.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SubscribeParttimeClickListener implements View.OnClickListener {
    final SubscribeConditionActivity activity;

    SubscribeParttimeClickListener(SubscribeConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (activity.validateInput())
            activity.submitCondition();
        NBSEventTraceEngine.onClickEventExit();
    }
}
