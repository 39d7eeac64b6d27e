package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class GuideSkipClickListener implements View.OnClickListener {
    final   GuideActivity gui;
    GuideSkipClickListener(GuideActivity s){
        this.gui=s;
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Identical to the start button: finishGuide with guideTarget.
        gui. finishGuide(gui. guideTarget);
        NBSEventTraceEngine.onClickEventExit();
    }
}
