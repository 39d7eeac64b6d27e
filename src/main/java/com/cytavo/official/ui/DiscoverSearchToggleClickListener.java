/*
 * Loads the next Discover feed page when the footer is clicked, switching the footer from its more
 * view to its loading view.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DiscoverSearchToggleClickListener implements View.OnClickListener {

    final DiscoverUI ui;

    DiscoverSearchToggleClickListener(DiscoverUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // While the loading view is visible, further clicks do nothing. The page advances only
        // when infoList has at least one entry.
        if (ui.footerLoadingView.getVisibility() != View.VISIBLE) {
            ui.footerMoreView.setVisibility(View.GONE);
            ui.footerLoadingView.setVisibility(View.VISIBLE);
            if (ui.infoList != null && ui.infoList.size() > 0) {
                ui.page += 1;
                ui.loadMode = 1;
                ui.loadFeed(ui.page);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

}
