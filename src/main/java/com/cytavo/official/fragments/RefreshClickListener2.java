/*
 * Retries the job detail load by calling requestPosition with the fragment's accountId and jobIds
 * as they stand at click time.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class RefreshClickListener2 implements View.OnClickListener {
    final JobInfoFragment fragment;

    RefreshClickListener2(JobInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        fragment.requestPosition(fragment.accountId, fragment.jobIds);
        NBSEventTraceEngine.onClickEventExit();
    }
}
