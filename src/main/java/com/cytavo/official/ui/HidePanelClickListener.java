/*
 * Collapses the job tags panel: shows the collapsed tag view and the expand button and hides the
 * expanded view and the collapse button. JobTagsClickListener makes the opposite four changes.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class HidePanelClickListener implements View.OnClickListener {
	final LbsJobInfoActivity activity;

	HidePanelClickListener(LbsJobInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		activity.jobTagsCollapsed.setVisibility(View.VISIBLE);
		activity.jobTagsExpanded.setVisibility(View.GONE);
		activity.jobTagsExpandButton.setVisibility(View.VISIBLE);
		activity.jobTagsCollapseButton.setVisibility(View.GONE);
		NBSEventTraceEngine.onClickEventExit();
	}
}
