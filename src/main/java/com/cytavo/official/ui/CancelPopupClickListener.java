/*
 * Closes the given LayoutDialog when the view is clicked. The dismiss sits between the tracing
 * engine's enter and exit calls, so the click is recorded as one event.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 
 * 关闭对话框
 * 
 */
class CancelPopupClickListener implements View.OnClickListener {

	private final ChanceSwitchConditionUI owner;
	private final LayoutDialog dialog;

	CancelPopupClickListener(ChanceSwitchConditionUI owner,
			LayoutDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}
}
