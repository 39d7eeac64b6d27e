/*
 * Closes the position dialog when its button is clicked and leaves the address screen and its data
 * unchanged.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DismissDialogListener3 implements View.OnClickListener {
    final LbsCommonAddressActivity activity;
    final PositionDetailDialog dialog;

    DismissDialogListener3(LbsCommonAddressActivity activity, PositionDetailDialog dialog) {
        this.activity=activity;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Dismissing is the only effect, so the choice offered by the dialog is simply abandoned.
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
