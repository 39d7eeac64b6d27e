/*
 * Button listener that dismisses the dialog it was built with. The dialog reference is fixed at
 * construction, so each dialog needs its own listener. The dismiss runs between the trace engine's
 * enter and exit hooks.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 关闭对话框按钮
 */
class IdentCodeDismissDialogListener implements View.OnClickListener {
    final GetIdentCodeActivity activity;
    final PositionDetailDialog dialog;

    IdentCodeDismissDialogListener(GetIdentCodeActivity activity, PositionDetailDialog dialog) {
	this.activity = activity;
	this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
	NBSEventTraceEngine.onClickEventEnter(v, this);
	dialog.dismiss();
	NBSEventTraceEngine.onClickEventExit();
    }
}
