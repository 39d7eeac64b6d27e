/*
 * Opens the redirect of a tapped Discover feed row. It takes the row's DiscoverFeed from
 * ui.feedList and passes its redirect type and URL to DiscoverUI.handleRedirect. Null entries are
 * ignored.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.bean.DiscoverFeed;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

// 动态信息
class DiscoverFeedItemClickListener implements AdapterView.OnItemClickListener {

    final DiscoverUI ui;

    DiscoverFeedItemClickListener(DiscoverUI ui) {
        this.ui = ui;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // Position 0 is skipped because list positions run one ahead of feedList, so position 1
        // maps to index 0.
        if (position < 1) {
            NBSEventTraceEngine.onItemClickExit();
            return;
        }

        DiscoverFeed info = ui.feedList.get(position - 1);

        if (info == null) {
            NBSEventTraceEngine.onItemClickExit();
            return;
        }
        ui.handleRedirect(info.redirectType, info.redirectUrl);
        NBSEventTraceEngine.onItemClickExit();
    }
}
