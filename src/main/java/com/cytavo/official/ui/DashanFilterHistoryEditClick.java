/*
 * Opens DashanFilterUI from the history screen, reusing the history screen's own intent so that
 * its extras carry over.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DashanFilterHistoryEditClick implements View.OnClickListener {
	final DashanFilterHistoryUI filterUi;
	
	DashanFilterHistoryEditClick(DashanFilterHistoryUI filterUi) {
		this.filterUi = filterUi;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// getIntent returns the activity's intent object, so setClass retargets that same object
		// rather than a copy.
		Intent intent = filterUi.getIntent();
		intent.setClass(filterUi.mContext, DashanFilterUI.class);
		filterUi.startActivity(intent);
		
		NBSEventTraceEngine.onClickEventExit();
	}
}
