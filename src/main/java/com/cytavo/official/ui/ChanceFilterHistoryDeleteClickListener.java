/*
 * Deletes one saved filter from the history, saves the whole history to app preferences, and
 * redraws the list.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.database.AppPrefs;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 删除订阅
 */
class ChanceFilterHistoryDeleteClickListener implements View.OnClickListener {
    private final ChanceFilterHistoryUI ui;
    private final int position;

    ChanceFilterHistoryDeleteClickListener(ChanceFilterHistoryUI ui, int position) {
        this.ui = ui;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // position was fixed when this listener was created; if earlier entries have been removed
        // since, it can point at another filter or past the end.
        ui.filterHistory.filterInfos.remove(position);
        AppPrefs.getInstance(ui.mContext)
                .saveChanceFilterHistory(ui.filterHistory);
        ui.refreshHistoryList();
        NBSEventTraceEngine.onClickEventExit();
    }
}
