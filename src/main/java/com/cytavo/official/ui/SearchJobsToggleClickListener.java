/*
 * Loads the next page of search results when the list footer is tapped, unless a page is already
 * loading. It swaps the "more" footer for the loading footer, advances currentPage and searches
 * again with the stored keyword.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SearchJobsToggleClickListener implements View.OnClickListener {
    final SearchJobsActivity activity;

    SearchJobsToggleClickListener(SearchJobsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Already loading the next page
        if (activity.footerLoadingView.getVisibility() == View.VISIBLE) {
            // The trace exit must also run on this early return, so that each enter call has a
            // matching exit.
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        activity.footerMoreView.setVisibility(View.GONE);
        activity.footerLoadingView.setVisibility(View.VISIBLE);
        if (activity.jobList != null && activity.jobList.size() > 0) {
            activity.currentPage++;
            activity.loadMode = 1;
            activity.searchJobs(activity.currentPage, activity.keyword);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
