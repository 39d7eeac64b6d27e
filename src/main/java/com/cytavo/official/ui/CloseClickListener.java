/*
 * Finishes the ChanceSwitchConditionUI when the bound view is clicked. The finish call sits
 * between the tracing engine's click enter and exit calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 
 * 关闭界面的监听器
 * 
 */
class CloseClickListener implements View.OnClickListener {

	private final ChanceSwitchConditionUI owner;

	CloseClickListener(ChanceSwitchConditionUI owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		owner.finish();
		NBSEventTraceEngine.onClickEventExit();
	}
}
