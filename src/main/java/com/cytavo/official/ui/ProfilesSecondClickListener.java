/*
 * Forwards clicks on its view to ProfilesActivity.onSecondActionClicked, wrapped in the tracing
 * agent's enter and exit calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ProfilesSecondClickListener implements View.OnClickListener {
    final ProfilesActivity activity;
    ProfilesSecondClickListener(ProfilesActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The activity decides what the second action does.
        activity.onSecondActionClicked();
        NBSEventTraceEngine.onClickEventExit();
    }
}
