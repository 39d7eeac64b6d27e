/*
 * Opens the detail page for a tapped row of the HR job list, passing the job's jid and company
 * logo to openJobDetail.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.bean.Hr_Jobs_Bean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class HrJobItemClickListener implements AdapterView.OnItemClickListener {
    final HrJobsActivity activity;

    HrJobItemClickListener(HrJobsActivity activity){
    this.activity=activity;
    }
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            NBSEventTraceEngine.onItemClickEnter(view, position, this);
            // position is used as the jobList index exactly as given. A null entry opens nothing,
            // but the exit trace still runs.
            Hr_Jobs_Bean job = activity.jobList.get(position);
            if (job != null) {
                activity.openJobDetail(job.jid, job.corpLogo);
            }
            NBSEventTraceEngine.onItemClickExit();
        }
    }
