/*
 * Click handler that launches the skill tag editor, ProfileSkillTagsEditUI, for a result under
 * request code 10001.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SkillTagsEditTapListener implements View.OnClickListener {
    final ProfilesActivity activity;
    SkillTagsEditTapListener(ProfilesActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        Intent i = new Intent(activity.mContext, ProfileSkillTagsEditUI.class);
        // SkillTagsEditClickListener uses the same code 10001, so the activity's result handling
        // cannot tell the two launches apart.
        activity.startActivityForResult(i, 10001);
        NBSEventTraceEngine.onClickEventExit();
    }
}
