/*
 * Starts the HR job list screen from the job detail page, with the poster's hrUid passed under
 * "uid". The click has no other effect.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class HrJobsEntryClickListener implements
        View.OnClickListener {
    final LbsJobInfoActivity activity;

    HrJobsEntryClickListener(LbsJobInfoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View arg0) {
        NBSEventTraceEngine.onClickEventEnter(arg0, this);
        {
            // The intent is built on the activity's mContext, but the activity itself starts it.
            Intent intent = new Intent(activity.mContext, HrJobsActivity.class);
            intent.putExtra("uid", activity.jobInfo.hrUid);
            activity.startActivity(intent);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
