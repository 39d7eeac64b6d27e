/*
 * Handles a click on the bind dialog's button. It asks the AccountBindUI to bind the account, then
 * dismisses the PositionDetailDialog, with the tracing engine's enter and exit calls around both
 * steps.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 绑定对话框按钮的点击监听器
 * 
 */
class BindDialogClickListener implements View.OnClickListener {
	private final AccountBindUI owner;
	private final PositionDetailDialog dialog;

	BindDialogClickListener(AccountBindUI owner, PositionDetailDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		owner.bindAccount();
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}
}
