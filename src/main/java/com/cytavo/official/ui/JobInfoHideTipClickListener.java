/*
 * Hides the job detail screen's tip view when it is tapped. Setting it to GONE also frees the
 * layout space it took.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class JobInfoHideTipClickListener implements OnClickListener {

	final GoudaJobInfoUI jobInfoUI;
	
	JobInfoHideTipClickListener(GoudaJobInfoUI jobInfoUI) {
		super();
		this.jobInfoUI = jobInfoUI;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		jobInfoUI.tipView.setVisibility(View.GONE);
		NBSEventTraceEngine.onClickEventExit();
	}

}
