/*
 * Click handler that calls the activity's onBackPressed, so a view click acts like the system back
 * key, between paired trace-engine enter and exit calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class BackPressClickListener implements View.OnClickListener {
    final MyAppraiseActivity activity;

    BackPressClickListener(MyAppraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        this.activity.onBackPressed();
        NBSEventTraceEngine.onClickEventExit();
    }
}
