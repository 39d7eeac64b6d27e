/*
 * Click handler that finishes MeGuideActivity, closing the guide screen, between paired
 * trace-engine enter and exit calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class FinishActivityClickListener3 implements View.OnClickListener {
    final MeGuideActivity activity;

    FinishActivityClickListener3(MeGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
