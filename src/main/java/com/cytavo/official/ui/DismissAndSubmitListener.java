/*
 * Click handler for a PositionDetailDialog button: it dismisses the dialog, then clicks
 * ui.addDefine in code.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Dismisses the dialog and triggers the save button.
 */
class DismissAndSubmitListener implements View.OnClickListener {
    final WorkExperienceEditUI ui;
    final PositionDetailDialog dialog;

    DismissAndSubmitListener(WorkExperienceEditUI ui, PositionDetailDialog dialog) {
        this.ui = ui;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        // performClick runs whatever click listener addDefine has, as a user tap would, so the
        // button's own handling decides what happens next.
        ui.addDefine.performClick();
        NBSEventTraceEngine.onClickEventExit();
    }
}
