/*
 * Handles clicks on a Discover banner header. It reads the DiscoverInfo tag of the clicked view
 * and passes its redirect type and URL to the activity reached through header.ui. Views without a
 * tag are ignored.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.bean.DiscoverInfo;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DiscoverHeaderClickListener implements View.OnClickListener {

    final DiscoverUI.BannerHolder header;

    DiscoverHeaderClickListener(DiscoverUI.BannerHolder header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        DiscoverInfo info = (DiscoverInfo)v.getTag();
        if (info != null) {
            header.ui.handleRedirect(info.redirectType, info.redirectUrl);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
