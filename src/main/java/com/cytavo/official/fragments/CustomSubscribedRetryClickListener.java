/*
 * Retry click handler for CustomSubcribedFragment that behaves like the reload listener: it calls
 * loadData between the tracing enter and exit hooks.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CustomSubscribedRetryClickListener implements View.OnClickListener{
    final  CustomSubcribedFragment owner;
    CustomSubscribedRetryClickListener(CustomSubcribedFragment _owner) {
        this.owner = _owner;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        owner.loadData();
        NBSEventTraceEngine.onClickEventExit();
    }
}
