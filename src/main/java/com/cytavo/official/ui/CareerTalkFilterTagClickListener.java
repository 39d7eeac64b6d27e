/*
 * Tag filter button on the career-talk filter screen: calls showTagFilter, with the call bracketed
 * by click-trace enter and exit calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 设置筛选条件:标签
 */
class CareerTalkFilterTagClickListener implements View.OnClickListener {
    private final CareerTalkFilterUI ui;

    CareerTalkFilterTagClickListener(CareerTalkFilterUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ui.showTagFilter();
        NBSEventTraceEngine.onClickEventExit();
    }
}
