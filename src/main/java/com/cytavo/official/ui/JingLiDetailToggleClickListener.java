/*
 * Expands the detail panel: if it is already visible the click returns at once; otherwise it hides
 * the collapsed panel, shows the expanded one, and reloads data when appraisals already exist.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class JingLiDetailToggleClickListener implements View.OnClickListener {

	final JingLiDetailUI activity;
	
	JingLiDetailToggleClickListener(JingLiDetailUI activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		if (activity.expandPanel.getVisibility() == View.VISIBLE) {
			// The exit call comes before the early return so trace enter and exit stay paired.
			NBSEventTraceEngine.onClickEventExit();
			return;
		}
		activity.collapsePanel.setVisibility(View.GONE);
		activity.expandPanel.setVisibility(View.VISIBLE);
		if (activity.appraises != null && activity.appraises.size() > 0) {
			activity.loadData();
		}
		NBSEventTraceEngine.onClickEventExit();

	}

}
