/*
 * Click listener for one saved filter entry. It clears the filter, makes this entry's id and type
 * current, sets the title, reloads the filter list with false, turns off the temporary filter and
 * refreshes with 0L.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.bean.MessageIndexBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class FilterItemClickListener2 implements
        View.OnClickListener {

    final GoudaChanceUI ui;
    final MessageIndexBean bean;
    final String title;

    FilterItemClickListener2(GoudaChanceUI ui, MessageIndexBean bean, String title) {
        this.ui = ui;
        this.bean = bean;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ui.clearFilter();
        // The id is concatenated into a string so it can match FilterListCallback2's equals check
        // against currentFilter.
        ui.currentFilter = bean.getFilterInfo().getFilterId() + "";
        ui.conditionType = bean.getFilterInfo().getFilterType();
        ui.filterTitle = title;
        ui.loadFilterList(false);
        ui.tempFilter = false;
        ui.refreshList(0L);
        NBSEventTraceEngine.onClickEventExit();
    }
}
