/*
 * Opens HrJobsActivity for the HR user who posted the job, passing that HR uid as the uid extra.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 *<p>
 * hr 招聘监听器
 *</p>
 * 
 *
 */
class HrJobsAltClickListener implements View.OnClickListener {
    final GoudaJobInfoUI activity;
    HrJobsAltClickListener (GoudaJobInfoUI activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent = new Intent(activity.mContext,
                HrJobsActivity.class);
        // The uid source follows fromPage. From GoudaChanceUI, goudaChance must be non-null; from
        // any other page, jobInfo must be non-null.
        if ("GoudaChanceUI".equals(activity.fromPage)) {
            intent.putExtra("uid", activity.goudaChance.getHrUid());
        } else {
            intent.putExtra("uid", activity.jobInfo.hrUid);
        }
        activity.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
