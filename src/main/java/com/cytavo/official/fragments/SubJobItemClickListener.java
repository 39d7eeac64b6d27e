/*
 * Passes the job at the tapped position to the fragment's finishWithJob.
 */
package com.cytavo.official.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.bean.MySubJobResponseBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SubJobItemClickListener implements
        android.widget.AdapterView.OnItemClickListener {
    private final OtherSubJobFragment fragment;

    SubJobItemClickListener(OtherSubJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // position is used directly as an index into fragment.jobs, so the list's rows must line
        // up with that list one to one.
        MySubJobResponseBean.Job job = fragment.jobs.get(position);
        fragment.finishWithJob(job);
        NBSEventTraceEngine.onItemClickExit();
    }
}
