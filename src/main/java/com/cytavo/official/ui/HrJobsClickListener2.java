/*
 * Opens the job list of the HR who posted the shown job, passing jobInfo.hrUid as the "uid" extra.
 * No analytics event is logged.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class HrJobsClickListener2 implements
        View.OnClickListener {
    final LbsJobInfoActivity activity;

    HrJobsClickListener2(LbsJobInfoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View arg0) {
        NBSEventTraceEngine.onClickEventEnter(arg0, this);
        {
            Intent intent = new Intent(activity.mContext, HrJobsActivity.class);
            // The HR uid uses the same "uid" key that the chat buttons put on their intents.
            intent.putExtra("uid", activity.jobInfo.hrUid);
            activity.startActivity(intent);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
