/*
 * Back click on the invite screen that goes through onBackPressed, so the activity's own back
 * handling decides what happens.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class InviteActivityNewBackClickListener implements View.OnClickListener {

	final InviteActivityNew activity;
	
	InviteActivityNewBackClickListener(InviteActivityNew activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		activity.onBackPressed();
		NBSEventTraceEngine.onClickEventExit();
	}
}
