/*
 * Opens NoticDianPingListUI for the company of the loaded detail and passes its corpId as an
 * extra. A click made before detailInfo is set does nothing beyond the trace calls.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DianPinNoticeClickListener implements View.OnClickListener {

    final DianPinDetailUI ui;

    DianPinNoticeClickListener(DianPinDetailUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (ui.detailInfo != null) {
            Intent intent = new Intent();
            intent.putExtra("corpId", ui.detailInfo.getCorpId());
            intent.setClass(ui.context, NoticDianPingListUI.class);
            ui.startActivity(intent);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
