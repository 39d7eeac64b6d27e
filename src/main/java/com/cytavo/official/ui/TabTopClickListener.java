/*
 * Works like the tab 0 handler but for tabType 1: it jumps pagedListView to its first row. Clicks
 * on other tabs do nothing.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class TabTopClickListener implements View.OnClickListener {

	TabTopClickListener(MyCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		if (activity.tabType == 1) {
			activity.pagedListView.setSelection(0);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
	
	final MyCollectActivity activity;
}
