/*
 * Forwards clicks on its view to ProfilesActivity.onHeaderClicked, inside click tracing.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ProfilesHeaderClickListener implements View.OnClickListener {
    final ProfilesActivity activity;
    ProfilesHeaderClickListener(ProfilesActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // All header behaviour lives in the activity; this class only adapts the click callback.
        activity.onHeaderClicked();
        NBSEventTraceEngine.onClickEventExit();
    }
}
