/*
 * Forwards a click to CompanyListActivity.onSecondButtonClick, wrapped in NBSEventTraceEngine
 * enter and exit calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CompanyListSecondClickListener implements View.OnClickListener {
    final CompanyListActivity activity;

    CompanyListSecondClickListener(CompanyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        this.activity.onSecondButtonClick();
        NBSEventTraceEngine.onClickEventExit();
    }
}
