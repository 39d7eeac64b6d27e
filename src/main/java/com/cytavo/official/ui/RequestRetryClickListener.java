/*
 * Retry handler for the request-error empty view.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class RequestRetryClickListener implements OnClickListener {
    RequestErrorRunnable parent;

    RequestRetryClickListener(RequestErrorRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // It uses the same page as before and the failed callback's params, so the retry repeats
        // the request that errored.
        parent.callback.ui.loadMembers(true, parent.callback.ui.typeCode, 1,
                parent.callback.ui.page, parent.callback.params);
        NBSEventTraceEngine.onClickEventExit();
    }

}
