/*
 * Dialog button on the switch screen that only closes the dialog and leaves the screen open; the
 * close listener also finishes the screen.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ChanceSwitchConditionDismissClickListener implements View.OnClickListener {
    private final ChanceSwitchConditionUI ui;
    private final PositionDetailDialog dialog;

    ChanceSwitchConditionDismissClickListener(ChanceSwitchConditionUI ui, PositionDetailDialog dialog) {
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
