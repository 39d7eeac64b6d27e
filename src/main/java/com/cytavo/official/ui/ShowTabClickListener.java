/*
 * Expands the job description: hides the collapsed text and the expand button and shows the full
 * text and the collapse button. ToggleTabClickListener reverses the same four views, so the two
 * should change together.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ShowTabClickListener implements View.OnClickListener {
	final LbsJobInfoActivity activity;

	ShowTabClickListener(LbsJobInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		activity.descriptionCollapsed.setVisibility(View.GONE);
		activity.descriptionExpandButton.setVisibility(View.GONE);
		activity.descriptionCollapseButton.setVisibility(View.VISIBLE);
		activity.descriptionExpanded.setVisibility(View.VISIBLE);
		NBSEventTraceEngine.onClickEventExit();
	}
}
