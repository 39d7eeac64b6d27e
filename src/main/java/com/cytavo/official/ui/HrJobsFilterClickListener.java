/*
 * Load-more footer click on the HR jobs list. It swaps the load-more footer for the loading footer
 * and requests the next page.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class HrJobsFilterClickListener implements View.OnClickListener {
    final HrJobsActivity activity;

    HrJobsFilterClickListener (HrJobsActivity activity){
        this.activity=activity;
    }
        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // While the loading footer is visible the click does nothing. This keeps repeated taps
            // from advancing pageIndex more than once.
            if (activity.loadingFooter.getVisibility() == View.VISIBLE) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            activity.loadMoreFooter.setVisibility(View.GONE);
            activity.loadingFooter.setVisibility(View.VISIBLE);
            // 已有数据时加载下一页
            if (activity.jobList != null) {
                // With a null or empty list the footers still swap, but no request is made.
                // Otherwise it sets the same values a pull-up sets: pageIndex plus one and
                // loadMode 1.
                if (activity.jobList.size() > 0) {
                    activity.pageIndex++;
                    activity.loadMode = 1;
                    activity.loadHrJobs(activity.hrUid, activity.pageIndex);
                }
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }
