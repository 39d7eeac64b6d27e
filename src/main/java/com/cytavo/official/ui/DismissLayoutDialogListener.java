/*
 * Click listener that dismisses its LayoutDialog and nothing more, bracketed by the event-tracing
 * enter and exit calls. It keeps the GoudaChanceUI passed in with the dialog.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DismissLayoutDialogListener implements
        View.OnClickListener {

    final GoudaChanceUI ui;
    final LayoutDialog dialog;

    DismissLayoutDialogListener(GoudaChanceUI ui, LayoutDialog dialog) {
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
