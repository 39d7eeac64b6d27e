/*
 * Closes a dialog on the education edit screen and then finishes that screen without submitting
 * anything.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class EducationInfoCancelListener implements View.OnClickListener {
    final EducationInfoEditUI activity;
    final PositionDetailDialog dialog;

    EducationInfoCancelListener(EducationInfoEditUI ui, PositionDetailDialog dialog) {
        this.activity = ui;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        // finish comes after dismiss, so the dialog is closed before the activity goes away.
        activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
