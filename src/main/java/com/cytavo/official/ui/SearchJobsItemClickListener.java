/*
 * Forwards a tap on a search result row to SearchJobsActivity.handleJobClick with the job at that
 * position in jobList, between the event-trace enter and exit calls.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.bean.MySubJobResponseBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SearchJobsItemClickListener implements AdapterView.OnItemClickListener {
    final SearchJobsActivity activity;

    SearchJobsItemClickListener(SearchJobsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // The adapter position is used unchanged as the index into jobList.
        MySubJobResponseBean.Job job = activity.jobList.get(position);
        activity.handleJobClick(job);
        NBSEventTraceEngine.onItemClickExit();
    }
}
