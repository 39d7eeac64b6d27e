/*
 * On confirm, closes the dialog, runs SetActivity.confirmAction and then marks the user as logged
 * out through settingsManager.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SetDialogConfirmListener implements View.OnClickListener {
    final SetActivity activity;
    final PositionDetailDialog dialog;

    SetDialogConfirmListener(SetActivity setActivity, PositionDetailDialog posDialog) {
        activity = setActivity;
        dialog = posDialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        activity.confirmAction();
        // The flag is cleared only after confirmAction returns, so confirmAction still sees the
        // earlier logged-in state.
        activity.settingsManager.setLoggedIn(false);
        NBSEventTraceEngine.onClickEventExit();
    }
}
