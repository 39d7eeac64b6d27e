/*
 * Industry filter button on the career-talk filter screen: calls showIndustryFilter, with the call
 * bracketed by click-trace enter and exit calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 设置筛选条件:行业
 */
class CareerTalkFilterIndustryClickListener implements View.OnClickListener {
    private final CareerTalkFilterUI ui;

    CareerTalkFilterIndustryClickListener(CareerTalkFilterUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ui.showIndustryFilter();
        NBSEventTraceEngine.onClickEventExit();
    }
}
