/*
 * Opens the work-or-education list screen in work mode and hands it the profile's current work
 * experience list.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class WorkExperienceClickListener implements View.OnClickListener {
    final ProfilesActivity activity;
    WorkExperienceClickListener(ProfilesActivity activity){
    this.activity=activity;
}
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent = new Intent(activity.mContext, WorkOrEducationExperienceListActivity.class);
        intent.putExtra("which", "work");
        // The cast makes putExtra serialize workExpList, so the list's runtime type and its
        // elements must be Serializable or the click fails.
        intent.putExtra("workExperienceList", (Serializable) activity.workExpList);
        activity.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
