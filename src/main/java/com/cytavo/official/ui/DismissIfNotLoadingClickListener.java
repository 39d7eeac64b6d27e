/*
 * Dismisses a LayoutDialog on click. Before dismissing, it marks the swipe dialog as shown in the
 * owner's switchState, but only when needSwipeDialog() is true and actionType is null, the same
 * check MessageHandler makes.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 
 * 关闭对话框，必要时更新提示状态
 * 
 */
class DismissIfNotLoadingClickListener implements View.OnClickListener {

	private final ChanceSwitchConditionUI owner;
	private final LayoutDialog dialog;

	DismissIfNotLoadingClickListener(ChanceSwitchConditionUI owner,
			LayoutDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		if (owner.switchState.needSwipeDialog() && owner.actionType == null) {
			owner.switchState.onSwipeDialogShown();
		}
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}
}
