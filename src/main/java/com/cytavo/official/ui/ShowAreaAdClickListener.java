/*
 * Retry click for the area page. It hides the error view, shows the loading view and reloads data
 * for activity.areaId.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ShowAreaAdClickListener implements View.OnClickListener {
    final GuanggaoAreaActivity activity;

    ShowAreaAdClickListener(GuanggaoAreaActivity activity){
      this.activity=activity;
    }
        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Views are switched before loadData, so the loading view is already visible when the
            // load begins.
            activity.errorView.setVisibility(View.GONE);
            activity.loadingView.setVisibility(View.VISIBLE);
            activity.loadData(activity.areaId);
            NBSEventTraceEngine.onClickEventExit();
        }
    }
