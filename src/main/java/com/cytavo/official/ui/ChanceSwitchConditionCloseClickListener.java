/*
 * Close button of the switch screen's dialog: dismisses the dialog and then finishes the whole
 * screen.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ChanceSwitchConditionCloseClickListener implements View.OnClickListener {
    private final ChanceSwitchConditionUI ui;
    private final PositionDetailDialog dialog;

    ChanceSwitchConditionCloseClickListener(ChanceSwitchConditionUI ui, PositionDetailDialog dialog) {
        this.ui = ui;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The dialog is dismissed before finish so it does not outlive its activity's window.
        dialog.dismiss();
        // Finishing the screen here is what separates this listener from the dismiss-only one.
        ui.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
