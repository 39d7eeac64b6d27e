/*
 * Pulling down does nothing. Pulling up marks the pull as finished, finishes the activity and asks
 * the job switcher to switch with argument 0.
 */
package com.cytavo.official.ui;

import com.cytavo.official.widget.pullableview.PullToRefreshLayout2;

class JobInfoPullRefreshListener implements
        PullToRefreshLayout2.PullRefreshListener {
    final LbsJobInfoActivity activity;

    JobInfoPullRefreshListener(LbsJobInfoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onPullDown(PullToRefreshLayout2 pullToRefreshLayout) {
    }

    @Override
    public void onPullUp(PullToRefreshLayout2 pullToRefreshLayout) {
        // 上拉加载
        {

            activity.isPullUpFinish = true;
            // finish only schedules the close, so the switchJob call after it still runs.
            activity.finish();

            activity.jobSwitcher.switchJob(0);
        }
    }
}
