/*
 * Dismisses the supplied GoudaFirstComingDialog on click. The dismiss call is wrapped in the
 * tracing engine's enter and exit calls, so each click is traced as one event.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.GoudaFirstComingDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 
 * 关闭对话框
 * 
 */
class DismissWidgetClickListener implements View.OnClickListener {

	private final ChanceSwitchConditionUI owner;
	private final GoudaFirstComingDialog dialog;

	DismissWidgetClickListener(ChanceSwitchConditionUI owner,
			GoudaFirstComingDialog dialog) {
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
