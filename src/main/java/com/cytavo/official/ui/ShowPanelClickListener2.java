/*
 * Expands the bottom tags panel: hides the collapsed view and the expand button and shows the
 * expanded view and the collapse button. It does for the bottom panel what JobTagsClickListener
 * does for the job tags, but logs no analytics event.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ShowPanelClickListener2 implements View.OnClickListener {
	final LbsJobInfoActivity activity;

	ShowPanelClickListener2(LbsJobInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		activity.bottomTagsCollapsed.setVisibility(View.GONE);
		activity.bottomTagsExpanded.setVisibility(View.VISIBLE);
		activity.bottomTagsCollapseButton.setVisibility(View.VISIBLE);
		activity.bottomTagsExpandButton.setVisibility(View.GONE);
		NBSEventTraceEngine.onClickEventExit();
	}
}
