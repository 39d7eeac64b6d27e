/*
 * Sends the edited skill tags by calling ProfileSkillTagsEditUI.submitTags directly, with no
 * confirmation dialog, between NBSEventTraceEngine enter and exit calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ProfileSkillTagsSubmitClickListener implements View.OnClickListener {
    final ProfileSkillTagsEditUI ui;

    ProfileSkillTagsSubmitClickListener(ProfileSkillTagsEditUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ui.submitTags();
        NBSEventTraceEngine.onClickEventExit();
    }
}
