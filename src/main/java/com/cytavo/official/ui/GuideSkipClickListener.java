/*
 * Skip button on the guide screen. It ends the guide by passing the activity's current guideTarget
 * to finishGuide, between click trace calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class GuideSkipClickListener implements View.OnClickListener {
    final   GuideActivity activity;
    GuideSkipClickListener(GuideActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        activity. finishGuide(activity. guideTarget);
        NBSEventTraceEngine.onClickEventExit();
    }
}
