/*
 * Click listener that clears the filter and switches GoudaChanceUI to the all-chances filter with
 * condition type -1. It turns off the temporary filter and refreshes with 0L.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ShowAllClickListener implements
        View.OnClickListener {

    final GoudaChanceUI ui;

    ShowAllClickListener(GoudaChanceUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ui.clearFilter();
        ui.currentFilter = "全部机会";
        ui.conditionType = -1;
        ui.filterTitle = "机会";
        ui.tempFilter = false;
        ui.refreshList(0L);
        NBSEventTraceEngine.onClickEventExit();
    }
}
