/*
 * Handles the apply button on the job detail screen. It first records request code 102 and the
 * current job id on the activity as the pending application. If a current job is set, that job
 * decides the route; otherwise an analytics event is logged and the loaded position detail
 * decides. Online-apply jobs open their apply URL in a web view, and other jobs apply directly.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class ApplyClickListener implements View.OnClickListener {

	final LbsJobInfoActivity activity;

	ApplyClickListener(LbsJobInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		activity.requestCode = 102;
		activity.applyJobId = activity.jobId;

		if (activity.currentJob != null) {
			if (activity.currentJob.isOnlineApplyJob()) {
				Intent intent = new Intent(activity.mContext,
						WebViewActivity.class);
				intent.putExtra("url", activity.currentJob.getApplyUrl());
				activity.startActivity(intent);
			} else {
				activity.applyJob(activity.currentJob.getJid(), false, 1);
			}
		} else {
			MobclickAgent.onEvent(activity.mContext, activity.mContext
					.getResources().getString(
							R.string.LBS_jobdetail_single_apply_uv));
			if (activity.positionDetail.isOnlineApplyJob) {
				Intent intent = new Intent(activity.mContext,
						WebViewActivity.class);
				intent.putExtra("url", activity.positionDetail.getApplyUrl());
				activity.startActivity(intent);
			} else {
				// A value of 0 means the profile and resume are incomplete, so the profile guide
				// is shown instead of applying; any other value applies at once.
				if (activity.accountInfo.getProfileAndResumeCompleted() == 0) {
					activity.showProfileGuide(false);
				} else {
					activity.applyJob(activity.jobId, false, 1);
				}
			}
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
