/*
 * Handles a click by hiding the activity's skill-tag tips view and writing false for the first
 * skill-tag tips flag in AppPrefs. The trace engine's enter and exit calls bracket the click.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.database.AppPrefs;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Hides the skill tags tips view and clears the first-time tips flag.
 */
class HideBannerClickListener implements View.OnClickListener {
    final OtherPeopleActivity activity;

    HideBannerClickListener(OtherPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Hides the view before writing the preference; every click does both steps, even when the
        // view is already hidden.
        activity.skillTagsTipsView.setVisibility(View.GONE);
        AppPrefs.getInstance(activity.mContext).setFirstSkillTagsTips(false);
        NBSEventTraceEngine.onClickEventExit();
    }
}
