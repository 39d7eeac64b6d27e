/*
 * Click handler that only dismisses the given dialog, between the click-trace enter and exit
 * calls. The ProfileSkillTagsEditUI it holds is not used.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DismissDialogClickListener2 implements OnClickListener {
    final ProfileSkillTagsEditUI ui;
    final PositionDetailDialog dialog;

    DismissDialogClickListener2(ProfileSkillTagsEditUI object, PositionDetailDialog dialog) {
        this.ui = object;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        this.dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
