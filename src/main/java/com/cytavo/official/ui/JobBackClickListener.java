/*
 * Makes the on-screen back button act like the system back key by calling the activity's
 * onBackPressed. Both paths therefore share whatever back handling the activity defines.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class JobBackClickListener implements
        View.OnClickListener {
    final LbsJobInfoActivity activity;

    JobBackClickListener(LbsJobInfoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        activity.onBackPressed();
        NBSEventTraceEngine.onClickEventExit();
    }
}
