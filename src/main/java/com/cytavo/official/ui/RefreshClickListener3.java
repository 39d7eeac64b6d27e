/*
 * Reloads the job detail screen on click by delegating to the activity's refresh method. The
 * listener keeps no state of its own.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class RefreshClickListener3 implements
        View.OnClickListener {
    final LbsJobInfoActivity activity;

    RefreshClickListener3(LbsJobInfoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View arg0) {
        NBSEventTraceEngine.onClickEventEnter(arg0, this);
        {
            activity.refresh();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
