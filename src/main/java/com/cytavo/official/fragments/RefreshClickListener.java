/*
 * Retries loading the job detail by calling requestPosition again with the fragment's current
 * accountId and jobIds.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class RefreshClickListener implements View.OnClickListener {

    final JobInfoFragment fragment;

    RefreshClickListener(JobInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
    	NBSEventTraceEngine.onClickEventEnter(view, this);
        this.fragment.requestPosition(fragment.accountId, fragment.jobIds);
        NBSEventTraceEngine.onClickEventExit();
    }
}
