/*
 * Click handler for a PositionDetailDialog button: it dismisses the dialog, then finishes
 * WorkExperienceEditUI, leaving the editor without saving. The NBSEventTraceEngine enter and exit
 * calls bracket the click.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Dismisses the dialog and closes the editor.
 */
class DismissAndFinishListener implements View.OnClickListener {
    final WorkExperienceEditUI ui;
    final PositionDetailDialog dialog;

    DismissAndFinishListener(WorkExperienceEditUI ui, PositionDetailDialog dialog) {
        this.ui = ui;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        ui.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
