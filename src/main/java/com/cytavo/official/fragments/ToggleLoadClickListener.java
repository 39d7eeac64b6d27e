/*
 * Expands the job list and loads it. With zero preferences it calls requestJobList(false),
 * otherwise requestJobList(pageSize, true). expanded is set to true before either request is
 * issued.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ToggleLoadClickListener implements View.OnClickListener {

    final JobInfoFragment fragment;

    ToggleLoadClickListener(JobInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
    	NBSEventTraceEngine.onClickEventEnter(view, this);
        this.fragment.expanded = true;
        if(this.fragment.preferences.getCount() == 0) {
            this.fragment.requestJobList(false);
        } else {
            this.fragment.requestJobList(this.fragment.pageSize, true);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
