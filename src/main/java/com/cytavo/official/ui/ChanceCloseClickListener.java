/*
 * Closes the chance screen when its close button is tapped, with the finish call wrapped in the
 * click-trace enter and exit calls.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ChanceCloseClickListener implements OnClickListener {
	
	final GoudaChanceUI chanceUI;

	ChanceCloseClickListener(GoudaChanceUI chanceUI) {
		super();
		this.chanceUI = chanceUI;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		chanceUI.finish();
		NBSEventTraceEngine.onClickEventExit();
	}

}
