/*
 * Passes a click on the Discover back view to the activity's onBackPressed, so the click acts like
 * the system back key.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DiscoverBackClickListener implements View.OnClickListener {

    final DiscoverUI ui;

    DiscoverBackClickListener(DiscoverUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ui.onBackPressed();
        NBSEventTraceEngine.onClickEventExit();
    }
}
