/*
 * Handles the collect button on the job detail screen. It hides the match tip, returns RESULT_OK
 * with operation COLLECT in resultIntent, and finishes the screen so the calling screen receives
 * that result.
 */
package com.cytavo.official.ui;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class JobInfoCollectClickListener implements OnClickListener {

	final GoudaJobInfoUI jobInfoUI;
	
	JobInfoCollectClickListener(GoudaJobInfoUI jobInfoUI) {
		super();
		this.jobInfoUI = jobInfoUI;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		jobInfoUI.matchTipLayout.setVisibility(View.GONE);
		jobInfoUI.resultIntent.putExtra("operation", "COLLECT");
		jobInfoUI.setResult(Activity.RESULT_OK, jobInfoUI.resultIntent);
		jobInfoUI.finish();
		NBSEventTraceEngine.onClickEventExit();
	}

}
