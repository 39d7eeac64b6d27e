/*
 * On click, reloads the fragment's job list through requestJobList(0L), wrapped in the tracing
 * engine's enter and exit hooks.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ChancePositionRefreshClickListener implements View.OnClickListener {
	final ChancePositionFragment fragment;

	ChancePositionRefreshClickListener(ChancePositionFragment fragment_) {
		fragment = fragment_;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		fragment.requestJobList(0L);
		NBSEventTraceEngine.onClickEventExit();
	}
}
