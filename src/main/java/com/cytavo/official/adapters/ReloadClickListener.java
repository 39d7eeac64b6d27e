/*
 * Routes a click to the adapter's showPromptDialog, wrapped in the click-trace enter and exit
 * calls so the dialog call falls inside the traced span.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ReloadClickListener implements View.OnClickListener {
    final MessageAdapter adapter;

    ReloadClickListener (MessageAdapter adapter) {
        super();
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        adapter.showPromptDialog();
        NBSEventTraceEngine.onClickEventExit();
    }
}
