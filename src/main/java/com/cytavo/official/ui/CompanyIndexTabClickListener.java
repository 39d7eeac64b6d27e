/*
 * Handles a tab click by reloading the company info for the activity's corpId with the arguments 0
 * and true, between trace enter and exit calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CompanyIndexTabClickListener implements View.OnClickListener {
    final CompanyIndexUI activity;

    CompanyIndexTabClickListener(CompanyIndexUI activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        this.activity.loadCompanyInfo(this.activity.corpId, 0, true);
        NBSEventTraceEngine.onClickEventExit();
    }
}
