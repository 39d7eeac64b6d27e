/*
 * Confirm button of the dissatisfaction dialog. It dismisses the dialog first and then finishes
 * DissCUI, so the dialog is closed before the activity that owns its window goes away.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 不满意对话框点击事件(确定)
 */
class DissDialogConfirmClickListener implements View.OnClickListener {

    final DissCUI ui;
    final PositionDetailDialog dialog;

    DissDialogConfirmClickListener(DissCUI ui, PositionDetailDialog dialog) {
        this.ui = ui;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        ui.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
