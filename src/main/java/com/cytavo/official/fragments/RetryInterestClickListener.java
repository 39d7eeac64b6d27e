/*
 * Retries the member load from page 1 for the fragment's accostType when the error view built by
 * RetryInterestRunnable is clicked; the fragment is reached through parent.host.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class RetryInterestClickListener implements android.view.View.OnClickListener {

    final RetryInterestRunnable parent;

    RetryInterestClickListener(RetryInterestRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        parent.host.fragment.loadMembers(true, parent.host.fragment.accostType, 1);
        NBSEventTraceEngine.onClickEventExit();
    }
}
