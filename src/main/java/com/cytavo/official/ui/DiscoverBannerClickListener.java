/*
 * Reads the DiscoverInfo stored as the clicked banner view's tag and passes its id, redirect type
 * and URL to DiscoverUI.handleInfoClick. A view without a tag is ignored.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.bean.DiscoverInfo;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DiscoverBannerClickListener implements View.OnClickListener {

    final DiscoverUI ui;

    DiscoverBannerClickListener(DiscoverUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        DiscoverInfo info = (DiscoverInfo)v.getTag();
        // This early return still calls onClickEventExit, so enter and exit stay paired.
        if (info == null) {
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        ui.handleInfoClick(info.id, info.redirectType, info.redirectUrl);
        NBSEventTraceEngine.onClickEventExit();
    }
}
