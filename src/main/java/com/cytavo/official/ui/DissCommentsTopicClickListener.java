/*
 * Starts DissListByTopicIdUI on every click and passes the list page's corpId as the corpId extra.
 * This happens between the click-trace enter and exit calls.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 根据话题可以查看所有的点评
 */
class DissCommentsTopicClickListener implements View.OnClickListener {

    final DissListCommentsUI ui;

    DissCommentsTopicClickListener(DissListCommentsUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View arg0) {
        NBSEventTraceEngine.onClickEventEnter(arg0, this);
        Intent intent = new Intent();
        intent.putExtra("corpId", ui.corpId);
        intent.setClass(ui.context, DissListByTopicIdUI.class);
        ui.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
