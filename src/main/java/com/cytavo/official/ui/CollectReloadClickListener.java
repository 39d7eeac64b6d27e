/*
 * Reload button for the positions list: it rebuilds the positions request at the current
 * positionPage, without resetting it to 1, with favType 0 and 30 per page, and sends it.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CollectReloadClickListener implements View.OnClickListener {
    final MyCollectActivity activity;

    CollectReloadClickListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        this.activity.positionRequest = this.activity.new RequestListBean();
        this.activity.positionRequest.page = this.activity.positionPage;
        this.activity.positionRequest.favType = 0;
        this.activity.positionRequest.pageSize = 30;
        // Unlike pull-to-refresh, which passes 1 and false, this call passes 0 and true.
        this.activity.requestList(this.activity.positionRequest, 0, true, 0);
        NBSEventTraceEngine.onClickEventExit();
    }
}
