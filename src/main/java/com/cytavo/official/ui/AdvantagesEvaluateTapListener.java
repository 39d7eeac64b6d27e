/*
 * Click handler that starts AdvantagesEvaluateListActivity from the profile activity's context and
 * passes no extras.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AdvantagesEvaluateTapListener implements View.OnClickListener {
    final ProfilesActivity activity;
    AdvantagesEvaluateTapListener(ProfilesActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The intent is built with the activity's mContext but is started through the activity
        // itself.
        Intent i = new Intent(activity.mContext, AdvantagesEvaluateListActivity.class);
        activity.startActivity(i);
        NBSEventTraceEngine.onClickEventExit();
    }
}
