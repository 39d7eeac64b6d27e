/*
 * Start-filter button in the filter history: opens the same condition screen as the modify button,
 * with no extras.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 开始筛选
 */
class ChanceFilterHistoryNewClickListener implements View.OnClickListener {
    private final ChanceFilterHistoryUI ui;

    ChanceFilterHistoryNewClickListener(ChanceFilterHistoryUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent itent = new Intent(ui.mContext,
                GoudaChanceModifyConditionUI.class);
        // Plain startActivity, so nothing comes back to the history screen.
        ui.startActivity(itent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
