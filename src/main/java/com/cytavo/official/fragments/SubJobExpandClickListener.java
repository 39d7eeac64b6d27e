/*
 * Loads the next page of jobs when the load-more control is tapped, swapping the load-more text
 * for the progress bar first.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SubJobExpandClickListener implements
        android.view.View.OnClickListener {
    private final OtherSubJobFragment fragment;

    SubJobExpandClickListener(OtherSubJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        NBSEventTraceEngine.onClickEventEnter(arg0, this);
        // A visible progress bar marks a load already under way, so repeated taps are ignored.
        if (fragment.progressBar.getVisibility() == View.VISIBLE) {
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        fragment.loadMoreText.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.VISIBLE);
        if (fragment.jobs != null && fragment.jobs.size() > 0) {
            // The next page is requested only when jobs are already listed; page goes from 2 to 3
            // and loadMode becomes 1, as a pull-up does.
            fragment.page++;
            fragment.loadMode = 1;
            fragment.loadJobs(fragment.page);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
