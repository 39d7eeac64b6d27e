/*
 * Closes the main activity's slide menu on a click, wrapped in the trace engine's enter and exit
 * calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * A tap beside the open slide menu closes it.
 */
class SlideMenuCloseClickListener implements View.OnClickListener {
	final NewCytavoOfficialMainActivity activity;

	SlideMenuCloseClickListener(NewCytavoOfficialMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		activity.closeSlideMenu();
		NBSEventTraceEngine.onClickEventExit();
	}
}
