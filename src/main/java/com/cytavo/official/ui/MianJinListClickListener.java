/*
 * Opens MianJinListUI for the current company. It takes corpId from detailBean when that is set
 * and falls back to listBean otherwise. With neither set, the click does nothing.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MianJinListClickListener implements View.OnClickListener {
    final MianJinDetailUI ui;

    MianJinListClickListener(MianJinDetailUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent;
        // When both beans exist, detailBean wins.
        if (this.ui.detailBean != null) {
            intent = new Intent(this.ui.context, MianJinListUI.class);
            intent.putExtra("corpId", this.ui.detailBean.getCorpId());
            this.ui.startActivity(intent);
        } else if (ui.listBean != null) {
            intent = new Intent(this.ui.context, MianJinListUI.class);
            intent.putExtra("corpId", this.ui.listBean.getCorpId());
            this.ui.startActivity(intent);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
