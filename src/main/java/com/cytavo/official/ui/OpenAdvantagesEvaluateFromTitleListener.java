/*
 * On click, opens AdvantagesEvaluateListActivity, passing the page's targetUid as the "uid" extra,
 * and does not ask for a result. The trace engine's enter and exit calls bracket the click.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Opens the advantages evaluate list for the page's target user.
 */
class OpenAdvantagesEvaluateFromTitleListener implements View.OnClickListener {
    final OtherPeopleActivity activity;

    OpenAdvantagesEvaluateFromTitleListener(OtherPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent i = new Intent(activity.mContext, AdvantagesEvaluateListActivity.class);
        // Passes targetUid, not activity.uid, which the appraise and skill-tag handlers use
        // instead.
        i.putExtra("uid", activity.targetUid);
        activity.startActivity(i);
        NBSEventTraceEngine.onClickEventExit();
    }
}
