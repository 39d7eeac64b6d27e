/*
 * Handles the switch screen's right-hand button: it swipes the top card right when cards remain,
 * then passes the same click to the activity's optional right listener.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class BaseSwitchClickListener implements View.OnClickListener {
    private final BaseSwitchActivity activity;

    BaseSwitchClickListener(BaseSwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // With no items there is no top card, so the swipe is skipped.
        if (activity.getItemCount() > 0) {
            activity.swipeFrame.getTopCardListener().selectRight();
        }
        if (activity.rightClickListener != null) {
            activity.rightClickListener.onClick(v);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
