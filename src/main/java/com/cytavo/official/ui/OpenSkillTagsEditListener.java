/*
 * On click, starts ProfileSkillTagsEditUI for a result, with no extras. The result is delivered to
 * OtherPeopleActivity's onActivityResult with request code 10001.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Opens the skill tag editor (ProfileSkillTagsEditUI) for a result.
 */
class OpenSkillTagsEditListener implements View.OnClickListener {
    final OtherPeopleActivity activity;

    OpenSkillTagsEditListener(OtherPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Attaches no uid or other extra, unlike the page's profile and appraisal openers.
        Intent editSkillIntent = new Intent(activity.mContext, ProfileSkillTagsEditUI.class);
        activity.startActivityForResult(editSkillIntent, 10001);
        NBSEventTraceEngine.onClickEventExit();
    }
}
