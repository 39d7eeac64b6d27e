/*
 * Start button on the guide screen. Like the skip listener, it passes the activity's guideTarget
 * to finishGuide between click trace calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class GuideStartClickListener implements View.OnClickListener {
    final   GuideActivity activity;
    GuideStartClickListener(GuideActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        activity. finishGuide(activity.guideTarget);
        NBSEventTraceEngine.onClickEventExit();
    }
}
