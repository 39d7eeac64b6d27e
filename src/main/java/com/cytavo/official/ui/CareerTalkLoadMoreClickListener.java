/*
 * Load-more footer on the career-talk list: shows the loading view in place of the footer, then
 * requests the next page.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 加载更多
 */
class CareerTalkLoadMoreClickListener implements View.OnClickListener {
    private final CareerTalkFilterUI ui;

    CareerTalkLoadMoreClickListener(CareerTalkFilterUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ui.loadMoreView.setVisibility(View.GONE);
        ui.loadingView.setVisibility(View.VISIBLE);
        // Refresh resets to page 1 with loadType 1; this path sets loadType 2 and advances the
        // page before loading.
        ui.loadType = 2;
        ui.pageIndex++;
        ui.loadData();
        NBSEventTraceEngine.onClickEventExit();
    }
}
