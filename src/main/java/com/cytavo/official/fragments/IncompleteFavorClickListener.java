/*
 * Closes the fragment's LayoutDialog, then asks the fragment to favourite its job, by the loaded
 * job's id or else by the fragment's job ids, between the trace enter and exit calls.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * With the resume incomplete, the job is favourited instead of applied to.
 */
class IncompleteFavorClickListener implements View.OnClickListener {
    final JobInfoFragment fragment;
    final LayoutDialog dialog;

    IncompleteFavorClickListener(JobInfoFragment fragment, LayoutDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        // With jobBean loaded, its getJid() is used; while it is null, jobIds is passed.
        fragment.collectJob(fragment.jobBean != null ? fragment.jobBean.getJid() : fragment.jobIds);
        NBSEventTraceEngine.onClickEventExit();
    }
}
