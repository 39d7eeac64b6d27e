/*
 * Switches DashanActivity to its "interested_in_me" tab. It marks the interested label and
 * indicator as selected and clears the accost pair, the mirror of the accost tab listener.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 切换到“对我感兴趣”
 */
class DashanActivityTabInterestedClick implements View.OnClickListener {

    final DashanActivity activity;

    DashanActivityTabInterestedClick(DashanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	NBSEventTraceEngine.onClickEventEnter(v, this);
        // Labels and indicators are set in pairs, so after this click the two tabs never both show
        // as selected.
        activity.interestedTab.setSelected(true);
        activity.accostTab.setSelected(false);
        activity.interestedIndicator.setSelected(true);
        activity.accostIndicator.setSelected(false);

        activity.tabHost.setCurrentTabByTag("interested_in_me");
        
        NBSEventTraceEngine.onClickEventExit();
    }

}
