/*
 * On click, dismisses the LayoutDialog and then asks the ChanceSwitchConditionUI to reload, so the
 * reload starts after the dismiss call. The tracing engine's enter and exit calls wrap both steps.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 
 * 关闭对话框并重新加载
 * 
 */
class DismissAndRefreshClickListener implements View.OnClickListener {

	private final ChanceSwitchConditionUI owner;
	private final LayoutDialog dialog;

	DismissAndRefreshClickListener(ChanceSwitchConditionUI owner,
			LayoutDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();
		owner.reload();
		NBSEventTraceEngine.onClickEventExit();
	}
}
