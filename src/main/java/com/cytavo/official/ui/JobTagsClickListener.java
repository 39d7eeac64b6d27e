/*
 * Logs an analytics page-view event, then expands the job tags panel. It hides the collapsed view
 * and the expand button and shows the expanded view and the collapse button, which reverses
 * HidePanelClickListener.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class JobTagsClickListener implements View.OnClickListener {
	final LbsJobInfoActivity activity;

	JobTagsClickListener(LbsJobInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		MobclickAgent.onEvent(activity.mContext, activity.mContext
				.getResources().getString(
						R.string.LBS_lbsdetail_job_tags_pv));
		activity.jobTagsCollapsed.setVisibility(View.GONE);
		activity.jobTagsExpanded.setVisibility(View.VISIBLE);
		activity.jobTagsExpandButton.setVisibility(View.GONE);
		activity.jobTagsCollapseButton.setVisibility(View.VISIBLE);
		NBSEventTraceEngine.onClickEventExit();
	}
}
