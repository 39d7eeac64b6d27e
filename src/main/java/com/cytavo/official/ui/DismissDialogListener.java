/*
 * Closes the given dialog when clicked and takes no other action on the password-recovery screen.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DismissDialogListener implements View.OnClickListener {
    final FindBackPwdActivity2 activity;
    final PositionDetailDialog dialog;

    DismissDialogListener(FindBackPwdActivity2 activity, PositionDetailDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket the click for the event trace engine, and the dismiss
        // sits between them.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
