/*
 * Forwards a back-button click to CustomSubcribedActivity.onBackPressed, wrapped in
 * NBSEventTraceEngine enter and exit calls so the click is traced.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CustomSubcribedBackClickListener implements View.OnClickListener {
    final CustomSubcribedActivity activity;

    CustomSubcribedBackClickListener(CustomSubcribedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        this.activity.onBackPressed();
        NBSEventTraceEngine.onClickEventExit();
    }
}
