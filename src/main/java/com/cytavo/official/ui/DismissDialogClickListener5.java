/*
 * Click listener whose only action is to dismiss the PositionDetailDialog it was built with. That
 * call is wrapped between the click-tracing enter and exit calls, and the GoudaChanceUI reference
 * is kept alongside the dialog.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DismissDialogClickListener5 implements
        View.OnClickListener {

    final GoudaChanceUI ui;
    final PositionDetailDialog dialog;

    DismissDialogClickListener5(GoudaChanceUI ui, PositionDetailDialog dialog) {
        this.ui = ui;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
