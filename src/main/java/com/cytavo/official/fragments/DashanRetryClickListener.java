/*
 * Retry click handler that calls DashanFragment.loadLabs again between the click tracing hooks,
 * keeping no state of its own.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DashanRetryClickListener implements View.OnClickListener{
    final DashanFragment owner;
    DashanRetryClickListener(DashanFragment _owner) {
        this.owner = _owner;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        owner.loadLabs();
        NBSEventTraceEngine.onClickEventExit();
    }
}
