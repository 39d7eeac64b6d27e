/*
 * Handles the topbar back button. When the activity's reportStats flag is set, the click first
 * records a MobclickAgent event, then performs the activity's normal back press; the trace
 * engine's enter and exit calls bracket the whole click.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

/**
 * Topbar back button: optional MobClick event and then the system back press.
 */
class BackClickListener implements View.OnClickListener {
    final OtherPeopleActivity activity;

    BackClickListener(OtherPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // When reportStats is false the event is skipped, but onBackPressed still runs.
        if (activity.reportStats) {
            MobclickAgent.onEvent(activity.mContext, activity.mContext.getResources().getString(R.string.Dashan_profile_weave_off));
        }
        activity.onBackPressed();
        NBSEventTraceEngine.onClickEventExit();
    }
}
