package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Closes gj. The exit trace call still runs, because finish() only schedules the close.
 */
class FinishActivityClickListener2 implements
        View.OnClickListener {
    final GoudaJobInfoUI gj;
    FinishActivityClickListener2 (GoudaJobInfoUI s){gj=s;}
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        gj.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
