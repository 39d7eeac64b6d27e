/*
 * Click handler that reloads a CustomSubcribedFragment by calling its loadData, with the call
 * wrapped in the click tracing hooks.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CustomSubscribedReloadClickListener implements View.OnClickListener{
    final  CustomSubcribedFragment owner;
    CustomSubscribedReloadClickListener(CustomSubcribedFragment _owner) {
        this.owner = _owner;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // This is the same reload path the retry listener uses.
        owner.loadData();
        NBSEventTraceEngine.onClickEventExit();
    }
}
