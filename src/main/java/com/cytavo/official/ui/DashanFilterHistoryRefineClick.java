/*
 * Refine button of the history screen. It opens DashanFilterUI by retargeting the history screen's
 * own intent, so its extras carry over to the filter form.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DashanFilterHistoryRefineClick implements View.OnClickListener {
	final DashanFilterHistoryUI filterUi;
	
	DashanFilterHistoryRefineClick(DashanFilterHistoryUI filterUi) {
		this.filterUi = filterUi;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// setClass changes the activity's own intent, so the history screen keeps the new target
		// afterwards.
		Intent intent = filterUi.getIntent();
		intent.setClass(filterUi.mContext, DashanFilterUI.class);
		filterUi.startActivity(intent);
		
		NBSEventTraceEngine.onClickEventExit();
	}
}
