/*
 * Retries loading the job detail screen when its retry button is tapped, calling reload between
 * the click-trace enter and exit calls.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class JobInfoRetryClickListener implements OnClickListener {

	final GoudaJobInfoUI jobInfoUI;
	
	JobInfoRetryClickListener(GoudaJobInfoUI jobInfoUI) {
		super();
		this.jobInfoUI = jobInfoUI;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		jobInfoUI.reload();
		NBSEventTraceEngine.onClickEventExit();
	}

}
