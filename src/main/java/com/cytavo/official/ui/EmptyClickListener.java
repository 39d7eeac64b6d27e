/*
 * Click handler that only records the start and end of the click with the NBS trace engine.
 * Setting it makes a view clickable without giving it any action.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class EmptyClickListener implements View.OnClickListener {
	final LbsJobInfoActivity activity;

	EmptyClickListener(LbsJobInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		NBSEventTraceEngine.onClickEventExit();
	}
}
