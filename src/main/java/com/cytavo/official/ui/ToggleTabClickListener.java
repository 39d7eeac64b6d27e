/*
 * Collapses the job description: shows the collapsed text and the expand button and hides the full
 * text and the collapse button, which undoes ShowTabClickListener. The NBS trace enter and exit
 * calls wrap the click.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ToggleTabClickListener implements View.OnClickListener {
	final LbsJobInfoActivity activity;

	ToggleTabClickListener(LbsJobInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		activity.descriptionCollapsed.setVisibility(View.VISIBLE);
		activity.descriptionExpanded.setVisibility(View.GONE);
		activity.descriptionExpandButton.setVisibility(View.VISIBLE);
		activity.descriptionCollapseButton.setVisibility(View.GONE);
		NBSEventTraceEngine.onClickEventExit();
	}
}
