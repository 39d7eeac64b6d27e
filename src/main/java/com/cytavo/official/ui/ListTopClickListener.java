/*
 * A click handler that scrolls the collect list back to its first row, but only when tabType is 0.
 * Clicks on other tabs are ignored.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ListTopClickListener implements View.OnClickListener {

	ListTopClickListener(MyCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		if (activity.tabType == 0) {
			activity.listView.setSelection(0);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
	
	final MyCollectActivity activity;
}
