/*
 * Click listener that only dismisses the SingleButtonDialog passed to its constructor. The call
 * runs between the event-tracing enter and exit hooks, and the GoudaChanceUI is kept as a field.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.SingleButtonDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DismissSingleButtonDialogListener implements
        View.OnClickListener {

    final GoudaChanceUI ui;
    final SingleButtonDialog dialog;

    DismissSingleButtonDialogListener(GoudaChanceUI ui, SingleButtonDialog dialog) {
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
