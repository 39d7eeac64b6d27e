/*
 * Starts an application from the job detail screen after setting applyClicked. In apply mode 0 it
 * reloads the job details through loadFromServer(false); any other mode calls applyJob with the
 * current job id directly.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class JobInfoApplyClickListener implements OnClickListener {

	final GoudaJobInfoUI jobInfoUI;
	
	JobInfoApplyClickListener(GoudaJobInfoUI jobInfoUI) {
		super();
		this.jobInfoUI= jobInfoUI;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		jobInfoUI.applyClicked = true;
		if (jobInfoUI.preferences.getApplyMode() == 0) {
			jobInfoUI.loadFromServer(false);
		} else {
			jobInfoUI.applyJob(jobInfoUI.jobId, true);
		}
		NBSEventTraceEngine.onClickEventExit();
	}

}
