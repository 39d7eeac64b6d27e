/*
 * On click, starts AdvantagesEvaluateListActivity with the page's targetUid under the "uid" key,
 * without waiting for a result. The trace engine's enter and exit calls wrap the launch.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Opens the advantages evaluate list for the page's target user.
 */
class OpenAdvantagesEvaluateListener implements View.OnClickListener {
    final OtherPeopleActivity activity;

    OpenAdvantagesEvaluateListener(OtherPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent i = new Intent(activity.mContext, AdvantagesEvaluateListActivity.class);
        // The value sent is targetUid, not activity.uid, even though the key is "uid".
        i.putExtra("uid", activity.targetUid);
        activity.startActivity(i);
        NBSEventTraceEngine.onClickEventExit();
    }
}
