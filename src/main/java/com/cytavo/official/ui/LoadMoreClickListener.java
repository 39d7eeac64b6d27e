/*
 * Fetches the next page of filtered jobs when the load-more button is tapped. The button is
 * swapped for the loading view, load mode 2 is set, and pageNum is advanced before loadData runs;
 * e.g. page 3 becomes 4.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LoadMoreClickListener implements View.OnClickListener {

    final PartTimeFilterUI ui;

    LoadMoreClickListener(final PartTimeFilterUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ui.loadMoreButton.setVisibility(View.GONE);
        ui.loadingView.setVisibility(View.VISIBLE);
        ui.loadMode = 2;
        ui.pageNum++;
        ui.loadData();
        NBSEventTraceEngine.onClickEventExit();
    }

}
