/*
 * Retries loading job details after a failure. It marks the activity as retrying, then chooses
 * between a full reload and a single request.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class RetryLoadClickListener implements
        View.OnClickListener {
    final LbsJobInfoActivity activity;

    RetryLoadClickListener(LbsJobInfoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View arg0) {
        NBSEventTraceEngine.onClickEventEnter(arg0, this);
        {
            activity.isRetry = true;
            // With no jobs loaded, reloadJobInfo(false) starts over. Otherwise only the current
            // jobId is requested again, with arguments true and 1.
            if (activity.jobInfoStore.getLoadedCount() == 0) {
                activity.reloadJobInfo(false);
            } else {
                activity.requestJobInfo(activity.jobId, true, 1);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
