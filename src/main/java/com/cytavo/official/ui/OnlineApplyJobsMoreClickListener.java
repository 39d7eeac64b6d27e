/*
 * Click on the jobs list's load-more footer. When no load is running, it shows the loading footer,
 * moves to the next page and sets loadType 1 before calling loadJobs with listId.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class OnlineApplyJobsMoreClickListener implements View.OnClickListener {

  final OnlineApplyJobsActivity activity;

  OnlineApplyJobsMoreClickListener(OnlineApplyJobsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    if (activity.loadingFooter.getVisibility() != View.VISIBLE) {
      activity.moreFooter.setVisibility(View.GONE);
      activity.loadingFooter.setVisibility(View.VISIBLE);

      if (activity.jobs != null && activity.jobs.size() > 0) {
        // page is increased before the call, so from page 1 the request asks for page 2. loadType
        // 1 is the same value the pull-up path sets.
        activity.page++;
        activity.loadType = 1;
        activity.loadJobs(activity.listId, activity.page);
      }
    }
    NBSEventTraceEngine.onClickEventExit();
  }
}
