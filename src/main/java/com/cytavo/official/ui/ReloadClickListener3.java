/*
 * On click, calls toggleFilterMenu on the ChanceSwitchConditionUI, exactly as
 * RefreshClickListener2 does, with the tracing engine's enter and exit calls around it.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 
 *     点击切换筛选菜单的Listener
 */
class ReloadClickListener3 implements View.OnClickListener {

	private final ChanceSwitchConditionUI owner;

	ReloadClickListener3(ChanceSwitchConditionUI owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) {
		NBSEventTraceEngine.onClickEventEnter(arg0, this);
		owner.toggleFilterMenu();
		NBSEventTraceEngine.onClickEventExit();
	}
}
