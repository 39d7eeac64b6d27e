/*
 * Opens the job detail screen when a job row in LBSFragment's list is tapped, and logs an
 * analytics event. It passes the job's jid, the fragment's current tag filter, its city name and
 * the row's index into RecommendJobs as extras.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.JobListResponseBean;
import com.cytavo.official.ui.LbsJobInfoActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class JobListItemClickListener implements AdapterView.OnItemClickListener {
    final LBSFragment fragment;

    JobListItemClickListener(LBSFragment lBSFragment) {
        fragment = lBSFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // Every branch ends with onItemClickExit, so the trace bracket closes for header taps as
        // well.
        NBSEventTraceEngine.onItemClickEnter(view, i, this);
        // position 0 is the list header
        if (i == 0) {
            NBSEventTraceEngine.onItemClickExit();
        } else {
            MobclickAgent.onEvent(fragment.context, fragment.context.getResources()
                    .getString(R.string.LBS_joblist_job_detail_pv));
            // The header shifts positions by one. For example, list position 3 reads
            // RecommendJobs.get(2) and sends clickIndex 2.
            JobListResponseBean.Nearjob nearjob = fragment.RecommendJobs
                    .get(i - 1);
            // A null entry skips navigation but still closes the trace below; the analytics event
            // above has already been sent.
            if (nearjob != null) {
                Intent intent = new Intent(fragment.context,
                        LbsJobInfoActivity.class);
                // jobRequireTags holds the comma-joined tag string last set when a tag search was
                // confirmed.
                intent.putExtra("jobTags", fragment.jobRequireTags);
                intent.putExtra("jid", nearjob.jid);
                intent.putExtra("clickIndex", i - 1);
                intent.putExtra("classname", "LbsJobInfoActivity");
                intent.putExtra("cityName", fragment.cityName);
                intent.putExtra("flag", 4);
                fragment.startActivity(intent);
                // Called after startActivity so the slide-up animation applies to the detail
                // screen's entry; 0 means the current screen gets no exit animation.
                fragment.getActivity().overridePendingTransition(
                        R.anim.activity_slide_up, 0);
            }
            NBSEventTraceEngine.onItemClickExit();
        }
    }
}
