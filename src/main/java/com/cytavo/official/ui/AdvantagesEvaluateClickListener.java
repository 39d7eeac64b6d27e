/*
 * Opens AdvantagesEvaluateListActivity, with no extras, when the bound view on the profile screen
 * is clicked.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AdvantagesEvaluateClickListener implements View.OnClickListener {
    final ProfilesActivity activity;
    AdvantagesEvaluateClickListener(ProfilesActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
                // The enter and exit calls bracket the click work for the tracing agent, so each
                // enter is matched by an exit.
                NBSEventTraceEngine.onClickEventEnter(view, this);
                Intent i = new Intent(activity.mContext, AdvantagesEvaluateListActivity.class);
                activity.startActivity(i);
                NBSEventTraceEngine.onClickEventExit();
    }
}
