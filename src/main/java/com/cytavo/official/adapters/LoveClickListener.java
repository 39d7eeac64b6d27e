/*
 * Click handler for a job row's like area. It reports the row position to the adapter's
 * JobActionListener, wrapped in tracing enter and exit calls.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LoveClickListener implements View.OnClickListener {
    private final NearJobAdapter3 adapter;
    private final int position;

    LoveClickListener(NearJobAdapter3 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The listener must already be set on the adapter, since it is dereferenced here without a
        // check.
        adapter.listener.onLikeClick(position);
        NBSEventTraceEngine.onClickEventExit();
    }
}
