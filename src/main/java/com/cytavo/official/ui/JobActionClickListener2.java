/*
 * Handles the apply button. With a complete resume it posts the resume for the current job at
 * once. Otherwise it records a pending action and job id, then sends the user to complete the
 * resume first.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class JobActionClickListener2 implements
        View.OnClickListener {
    final LbsJobInfoActivity activity;

    JobActionClickListener2(LbsJobInfoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        JobActionClickListener2 listener22=JobActionClickListener2.this;
        {
            // 投简历
            if (listener22.activity.isResumeComplete) {
                listener22.activity.postResume(listener22.activity.jobId);
            } else { // 简历不完善，先去完善简历

                // pendingAction and pendingJobId are set before completeResume, so they are
                // already on the activity whenever that flow returns to it.
                listener22.activity.pendingAction = 104;
                listener22.activity.pendingJobId = listener22.activity.jobId;
                listener22.activity.completeResume(listener22.activity.jobId);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
