/*
 * Opens condition selection from the chance screen's refresh button by calling selectCondition. It
 * makes the same call as the select button but logs no analytics event.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ChanceRefreshClickListener implements OnClickListener {

	final GoudaChanceUI chanceUI;
	
	ChanceRefreshClickListener(GoudaChanceUI chanceUI) {
		super();
		this.chanceUI = chanceUI;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		chanceUI.selectCondition();
		NBSEventTraceEngine.onClickEventExit();
	}

}
