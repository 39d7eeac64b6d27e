/*
 * Reload click that repeats the page request with the activity's page size and offset, read at
 * click time, so the same page is asked for again.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class JingLiDetailReloadClickListener implements View.OnClickListener {

	final JingLiDetailUI activity;
	
	JingLiDetailReloadClickListener(JingLiDetailUI activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		activity.loadPage(activity.pageSize, activity.pageOffset);
		NBSEventTraceEngine.onClickEventExit();
	}

}
