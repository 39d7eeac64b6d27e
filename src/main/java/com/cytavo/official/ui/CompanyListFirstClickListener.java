/*
 * Forwards a click to CompanyListActivity.onFirstButtonClick, wrapped in NBSEventTraceEngine enter
 * and exit calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CompanyListFirstClickListener implements View.OnClickListener {
    final CompanyListActivity activity;

    CompanyListFirstClickListener(CompanyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        this.activity.onFirstButtonClick();
        NBSEventTraceEngine.onClickEventExit();
    }
}
