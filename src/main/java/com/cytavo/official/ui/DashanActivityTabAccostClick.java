/*
 * Switches DashanActivity to its "accost_success" tab. It marks the accost label and indicator as
 * selected and clears the interested pair, so only one tab looks active.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * “打招呼”
 */
class DashanActivityTabAccostClick implements View.OnClickListener {

    final DashanActivity activity;

    DashanActivityTabAccostClick(DashanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	NBSEventTraceEngine.onClickEventEnter(v, this);
        activity.accostTab.setSelected(true);
        activity.interestedTab.setSelected(false);
        activity.accostIndicator.setSelected(true);
        activity.interestedIndicator.setSelected(false);

        // The tab is looked up by this tag in the activity's tabHost, after the selected states
        // have been set.
        activity.tabHost.setCurrentTabByTag("accost_success");

        NBSEventTraceEngine.onClickEventExit();
    }

}
