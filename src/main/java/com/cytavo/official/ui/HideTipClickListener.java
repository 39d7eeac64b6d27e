/*
 * Handles a click on the skill-tag tip by hiding the activity's tips view and storing false for
 * the first skill-tag tips flag through AppPrefs. The trace engine's enter and exit calls wrap
 * both steps.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.database.AppPrefs;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Hides the skill tags tips view and clears the first-time tips flag.
 */
class HideTipClickListener implements View.OnClickListener {
    final OtherPeopleActivity activity;

    HideTipClickListener(OtherPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Every click repeats both steps, whether or not the view was already gone.
        activity.skillTagsTipsView.setVisibility(View.GONE);
        AppPrefs.getInstance(activity.mContext).setFirstSkillTagsTips(false);
        NBSEventTraceEngine.onClickEventExit();
    }
}
