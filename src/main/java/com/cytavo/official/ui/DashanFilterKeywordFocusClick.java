/*
 * Makes the text cursor visible in the talent tab's school field when the view with this listener
 * is clicked.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DashanFilterKeywordFocusClick implements View.OnClickListener {
	final DashanFilterUI filterUi;
	
	DashanFilterKeywordFocusClick(DashanFilterUI filterUi) {
		this.filterUi = filterUi;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// Only cursor visibility changes here; focus and text are left alone.
		filterUi.talentSchool.setCursorVisible(true);
		NBSEventTraceEngine.onClickEventExit();
	}
}
