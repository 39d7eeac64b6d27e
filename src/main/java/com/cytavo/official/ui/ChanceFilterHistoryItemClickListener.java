/*
 * Reopens a saved filter: starts the switch-filter screen with this filter bean, a title built
 * from the bean, isFilter 1 and isSave 0.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cytavo.official.bean.FilterInfoBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 历史订阅条件点击
 */
class ChanceFilterHistoryItemClickListener implements View.OnClickListener {
    private final ChanceFilterHistoryUI ui;
    private final FilterInfoBean filterInfo;

    ChanceFilterHistoryItemClickListener(ChanceFilterHistoryUI ui, FilterInfoBean filterInfo) {
        this.ui = ui;
        this.filterInfo = filterInfo;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent = new Intent();
        intent.putExtra("isFilter", 1);
        intent.putExtra("isSave", 0);
        Bundle mbundle = new Bundle();
        // The bean travels as a Serializable extra under the key FilterInfoBean, so the receiving
        // screen must read it by that key.
        mbundle.putSerializable("FilterInfoBean",
                filterInfo);
        intent.putExtras(mbundle);
        // The title is computed from the same bean, so it always matches the filter being passed.
        intent.putExtra("SUBSCRIBED_TITLE",
                ChanceSwitchFilterUI.getFilterTitle(filterInfo));
        intent.setClass(ui.mContext,
                ChanceSwitchFilterUI.class);
        ui.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
