/*
 * Click handler for a job row's delivery button. It reports the row position to the adapter's
 * JobActionListener, passing 1 as the second argument, between tracing enter and exit calls.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DeliveryClickListener implements View.OnClickListener {
    private final NearJobAdapter3 adapter;
    private final int position;

    DeliveryClickListener(NearJobAdapter3 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The adapter's listener is read here without a check, so it must be set through
        // setOnJobActionListener before any click arrives.
        adapter.listener.onDeliverClick(position, 1);
        NBSEventTraceEngine.onClickEventExit();
    }
}
