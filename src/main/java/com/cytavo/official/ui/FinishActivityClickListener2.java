package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Closes the activity. The exit trace call still runs, because finish() only schedules the close.
 */
class FinishActivityClickListener2 implements
        View.OnClickListener {
    final GoudaJobInfoUI activity;
    FinishActivityClickListener2 (GoudaJobInfoUI activity){this.activity=activity;}
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
