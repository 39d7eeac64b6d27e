package com.cytavo.official.fragments;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Accepting an invitation applies to the job; once applied the invitation is accepted.
 */
class InviteAcceptClickListener implements View.OnClickListener {
    final JobInfoFragment fragment;

    InviteAcceptClickListener(JobInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        fragment.applyJob(fragment.jobIds, true);
        NBSEventTraceEngine.onClickEventExit();
    }
}
