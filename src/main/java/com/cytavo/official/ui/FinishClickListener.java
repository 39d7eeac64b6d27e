/*
 * Finishes the ChanceSwitchConditionUI when the bound view is clicked, with the finish call placed
 * between the tracing engine's enter and exit calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 
 * 点击关闭界面
 * 
 */
class FinishClickListener implements View.OnClickListener {

	private final ChanceSwitchConditionUI owner;

	FinishClickListener(ChanceSwitchConditionUI owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		owner.finish();
		NBSEventTraceEngine.onClickEventExit();
	}
}
