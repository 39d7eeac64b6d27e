/*
 * Forwards a back-button click to CompanyIndexUI.onBackPressed, wrapped in NBSEventTraceEngine
 * enter and exit calls so the click is traced.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CompanyBackClickListener implements View.OnClickListener {
    final CompanyIndexUI activity;

    CompanyBackClickListener(CompanyIndexUI activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        this.activity.onBackPressed();
        NBSEventTraceEngine.onClickEventExit();
    }
}
