/*
 * City filter button on the career-talk filter screen: calls the screen's showCityFilter, with the
 * call bracketed by click-trace enter and exit calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 设置筛选条件:城市
 */
class CareerTalkFilterCityClickListener implements View.OnClickListener {
    private final CareerTalkFilterUI ui;

    CareerTalkFilterCityClickListener(CareerTalkFilterUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ui.showCityFilter();
        NBSEventTraceEngine.onClickEventExit();
    }
}
