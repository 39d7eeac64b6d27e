/*
 * Dismisses the given PositionDetailDialog when tapped and does nothing else; the dismiss runs
 * between the event-trace enter and exit calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SetDialogCancelListener implements View.OnClickListener {
    final SetActivity activity;
    final PositionDetailDialog dialog;

    SetDialogCancelListener(SetActivity setActivity, PositionDetailDialog posDialog) {
        activity = setActivity;
        dialog = posDialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
