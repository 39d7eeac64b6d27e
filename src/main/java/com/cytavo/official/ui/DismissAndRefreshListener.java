/*
 * Click listener that closes a LayoutDialog and then asks GoudaChanceUI to refresh, with the
 * tracing enter and exit calls around the work.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DismissAndRefreshListener implements
        View.OnClickListener {

    final GoudaChanceUI ui;
    final LayoutDialog dialog;

    DismissAndRefreshListener(GoudaChanceUI ui, LayoutDialog dialog) {
        this.ui = ui;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        // The refresh runs after dismissal, so the dialog is already closed.
        ui.refresh();
        NBSEventTraceEngine.onClickEventExit();
    }
}
