/*
 * Main action button on the job detail screen. It accepts the invitation when isInvited is set and
 * applies for the job otherwise.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 *         申请操作按钮的监听器
 */
class JobActionClickListener implements View.OnClickListener {
    final GoudaJobInfoUI activity;

    JobActionClickListener(GoudaJobInfoUI activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The job id comes from goudaChance when fromPage is GoudaChanceUI and from jobId
        // otherwise, which gives four branches: entry path times invited state.
        if ("GoudaChanceUI".equals(activity.fromPage)) {
            if (activity.isInvited) {
                activity.acceptInvitation(activity.goudaChance.getJid());
            } else {
                activity.applyJob(activity.goudaChance.getJid());
            }
        } else {
            if (activity.isInvited) {
                activity.acceptInvitation(activity.jobId);
            } else {
                activity.applyJob(activity. jobId);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

}
