/*
 * Reads the clicked view's DiscoverInfo tag and passes its id, redirect type and URL to
 * DiscoverUI.handleInfoClick, the same path DiscoverBannerClickListener takes.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.bean.DiscoverInfo;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DiscoverInfoClickListener implements View.OnClickListener {

    final DiscoverUI ui;

    DiscoverInfoClickListener(DiscoverUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        DiscoverInfo info = (DiscoverInfo)v.getTag();
        // Returning here still calls onClickEventExit, so the trace stays balanced.
        if (info == null) {
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        ui.handleInfoClick(info.id, info.redirectType, info.redirectUrl);
        NBSEventTraceEngine.onClickEventExit();
    }
}
