/*
 * Modify-condition button in the filter history: opens the condition editing screen with no
 * extras.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 修改条件
 */
class ChanceFilterHistoryModifyClickListener implements View.OnClickListener {
    private final ChanceFilterHistoryUI ui;

    ChanceFilterHistoryModifyClickListener(ChanceFilterHistoryUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Unlike the continue button on the switch screen, this starts the screen directly and
        // expects no result.
        Intent itent = new Intent(ui.mContext,
                GoudaChanceModifyConditionUI.class);
        ui.startActivity(itent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
