/*
 * Dismisses the supplied SingleButtonDialog on click. The dismiss call is wrapped in the tracing
 * engine's enter and exit calls, so each click is traced as one event.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.SingleButtonDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 
 * 关闭对话框
 * 
 */
class DismissQClickListener implements View.OnClickListener {

	private final ChanceSwitchConditionUI owner;
	private final SingleButtonDialog dialog;

	DismissQClickListener(ChanceSwitchConditionUI owner, SingleButtonDialog dialog) {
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
