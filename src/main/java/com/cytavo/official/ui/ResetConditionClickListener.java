/*
 * On click, reloads jobs for the ChanceSwitchConditionUI from cursor 0, the start, rather than
 * from a card's update time as swipe exits do.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 
 * 点击重新加载职位的监听器
 * 
 */
class ResetConditionClickListener implements View.OnClickListener {

	private final ChanceSwitchConditionUI owner;

	ResetConditionClickListener(ChanceSwitchConditionUI owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		owner.loadJobs(0L);
		NBSEventTraceEngine.onClickEventExit();
	}
}
