/*
 * On click, launches OthersAppraiseActivity, passing targetUid as the "uid" extra, and asks for no
 * result. The trace engine's enter and exit calls bracket the launch.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Opens the appraise list page for the page's target user.
 */
class OpenOthersAppraiseListener implements View.OnClickListener {
    final OtherPeopleActivity activity;

    OpenOthersAppraiseListener(OtherPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent i = new Intent();
        // Uses the activity itself as the Intent's context rather than mContext.
        i.setClass(activity, OthersAppraiseActivity.class);
        i.putExtra("uid", activity.targetUid);
        activity.startActivity(i);
        NBSEventTraceEngine.onClickEventExit();
    }
}
