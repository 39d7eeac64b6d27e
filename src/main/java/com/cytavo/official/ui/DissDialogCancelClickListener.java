/*
 * Cancel button of the dissatisfaction dialog on DissCUI. It only dismisses the dialog, so the
 * activity stays open, unlike DissDialogConfirmClickListener, which also finishes it.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 不满意对话框点击事件(取消)
 */
class DissDialogCancelClickListener implements View.OnClickListener {

    final DissCUI ui;
    final PositionDetailDialog dialog;

    DissDialogCancelClickListener(DissCUI ui, PositionDetailDialog dialog) {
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
