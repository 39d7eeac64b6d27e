/*
 * Opens HrJobsActivity listing the jobs of this job's HR user, with the HR uid passed as the uid
 * extra.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 *<p>
 *  hr招聘监听器
 *</p>
 *
 */
class HrJobsClickListener implements View.OnClickListener {
    final GoudaJobInfoUI activity;
    HrJobsClickListener(GoudaJobInfoUI activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent = new Intent(activity.mContext,
                HrJobsActivity.class);
        // The choice is made on fromPage rather than on goudaChance, so goudaChance must be
        // non-null whenever fromPage is GoudaChanceUI.
        if ("GoudaChanceUI".equals(activity.fromPage)) {
            intent.putExtra("uid", activity.goudaChance.getHrUid());
        } else {
            intent.putExtra("uid", activity.jobInfo.hrUid);
        }
        activity.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
