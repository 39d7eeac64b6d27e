/*
 * Retry handler for the no-network empty view that reloads members with the UI's current typeCode
 * and page.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class NetworkRetryClickListener implements OnClickListener {
    NetworkErrorRunnable2 parent;

    NetworkRetryClickListener(NetworkErrorRunnable2 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The page is not incremented, and the params come from the callback that failed rather
        // than from the UI.
        parent.callback.ui.loadMembers(true, parent.callback.ui.typeCode, 1,
                parent.callback.ui.page, parent.callback.params);
        NBSEventTraceEngine.onClickEventExit();
    }

}
