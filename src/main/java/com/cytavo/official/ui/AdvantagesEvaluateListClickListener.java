/*
 * Click handler that calls activity.reloadData between trace enter and exit calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AdvantagesEvaluateListClickListener implements View.OnClickListener {

    final AdvantagesEvaluateListActivity activity;

    AdvantagesEvaluateListClickListener(AdvantagesEvaluateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        activity.reloadData();
        NBSEventTraceEngine.onClickEventExit();
    }
}
