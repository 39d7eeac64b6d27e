/*
 * Click listener that makes a named temporary filter current. It sets condition type -2, the
 * temporary filter key, the given name as title and tempFilter true, then calls applyFilter
 * instead of refreshList.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class TempFilterClickListener implements
        View.OnClickListener {

    final GoudaChanceUI ui;
    final String filterName;

    TempFilterClickListener(GoudaChanceUI ui, String filterName) {
        this.ui = ui;
        this.filterName = filterName;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ui.clearFilter();
        ui.currentFilter = "临时筛选条件";
        ui.conditionType = -2;
        ui.filterTitle = filterName;
        ui.tempFilter = true;
        ui.applyFilter();
        NBSEventTraceEngine.onClickEventExit();
    }
}
