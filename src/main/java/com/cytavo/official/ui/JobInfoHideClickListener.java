/*
 * Click that hides the job info tip view, set to GONE so it also stops taking layout space.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class JobInfoHideClickListener implements View.OnClickListener {

	final JobInfoActivity activity;
	
	JobInfoHideClickListener(JobInfoActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		activity.tipView.setVisibility(View.GONE);
		NBSEventTraceEngine.onClickEventExit();
	}

}
