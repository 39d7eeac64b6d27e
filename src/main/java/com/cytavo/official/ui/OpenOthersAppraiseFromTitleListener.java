/*
 * On click, starts OthersAppraiseActivity, passing the page's targetUid as "uid", and asks for no
 * result. The Intent takes the activity itself as its context rather than mContext.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Opens the appraise list page for the page's target user.
 */
class OpenOthersAppraiseFromTitleListener implements View.OnClickListener {
    final OtherPeopleActivity activity;

    OpenOthersAppraiseFromTitleListener(OtherPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent i = new Intent();
        i.setClass(activity, OthersAppraiseActivity.class);
        // The key is "uid", but the value is targetUid, not the activity's own uid field.
        i.putExtra("uid", activity.targetUid);
        activity.startActivity(i);
        NBSEventTraceEngine.onClickEventExit();
    }
}
