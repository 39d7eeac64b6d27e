/*
 * Click handler that reloads AttentionCorpActivity's company list through loadData, the same call
 * the pull-to-refresh listener makes.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AttentionCorpClickListener2 implements View.OnClickListener {

    final AttentionCorpActivity corpActivity;

    AttentionCorpClickListener2(AttentionCorpActivity corpActivity) {
        this.corpActivity = corpActivity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The reload sits inside the trace engine's enter and exit calls.
        corpActivity.loadData();
        NBSEventTraceEngine.onClickEventExit();
    }
}
