/*
 * Opens ProfileSkillTagsEditUI for a result under request code 10001, so the result returns to
 * ProfilesActivity's onActivityResult.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SkillTagsEditClickListener implements View.OnClickListener {
    final ProfilesActivity activity;

    SkillTagsEditClickListener(ProfilesActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        Intent i = new Intent(activity.mContext, ProfileSkillTagsEditUI.class);
        // It is started through the activity, not mContext, so the result is delivered to that
        // activity.
        activity.startActivityForResult(i, 10001);
        NBSEventTraceEngine.onClickEventExit();
    }
}
