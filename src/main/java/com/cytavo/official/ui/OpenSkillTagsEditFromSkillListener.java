/*
 * On click, opens ProfileSkillTagsEditUI without extras and waits for its result. The result
 * returns to OtherPeopleActivity's onActivityResult under request code 10001.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Opens the skill tag editor (ProfileSkillTagsEditUI) for a result.
 */
class OpenSkillTagsEditFromSkillListener implements View.OnClickListener {
    final OtherPeopleActivity activity;

    OpenSkillTagsEditFromSkillListener(OtherPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Unlike the other openers on this page, this one attaches no uid or name extra.
        Intent editSkillIntent = new Intent(activity.mContext, ProfileSkillTagsEditUI.class);
        activity.startActivityForResult(editSkillIntent, 10001);
        NBSEventTraceEngine.onClickEventExit();
    }
}
