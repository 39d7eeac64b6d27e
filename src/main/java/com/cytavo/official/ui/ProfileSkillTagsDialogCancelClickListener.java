/*
 * Dismisses the LayoutDialog it was built with, between NBSEventTraceEngine enter and exit calls.
 * No tag change is made, so cancelling leaves ProfileSkillTagsEditUI's tags as they were.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ProfileSkillTagsDialogCancelClickListener implements View.OnClickListener {
    final ProfileSkillTagsEditUI ui;
    final LayoutDialog dialog;

    ProfileSkillTagsDialogCancelClickListener(ProfileSkillTagsEditUI ui, LayoutDialog dialog) {
        this.ui = ui;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
