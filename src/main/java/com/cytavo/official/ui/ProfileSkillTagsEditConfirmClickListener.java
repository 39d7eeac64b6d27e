/*
 * Confirms the edit dialog by first dismissing the PositionDetailDialog and then calling
 * submitTags on ProfileSkillTagsEditUI. The dialog is therefore closed before the tags are sent.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ProfileSkillTagsEditConfirmClickListener implements View.OnClickListener {
    final ProfileSkillTagsEditUI ui;
    final PositionDetailDialog dialog;

    ProfileSkillTagsEditConfirmClickListener(ProfileSkillTagsEditUI ui, PositionDetailDialog dialog) {
        this.ui = ui;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        ui.submitTags();
        NBSEventTraceEngine.onClickEventExit();
    }
}
