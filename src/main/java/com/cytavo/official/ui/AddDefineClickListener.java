/*
 * Closes a dialog shown over the education edit screen and then replays a click on that screen's
 * addDefine view.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AddDefineClickListener implements View.OnClickListener {
    final EducationInfoEditUI activity;
    final PositionDetailDialog dialog;

    AddDefineClickListener(EducationInfoEditUI ui, PositionDetailDialog dialog) {
        this.activity = ui;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The dialog is dismissed first, so the replayed click does its work with the dialog
        // already closed.
        dialog.dismiss();
        activity.addDefine.performClick();
        NBSEventTraceEngine.onClickEventExit();
    }
}
