/*
 * Broadcast receiver for the applied action. It marks each nearby job whose jid equals the
 * intent's jobid extra as applied and refreshes the nearby-job list. It does nothing when that
 * list is null or empty or the activity has no job id.
 */
package com.cytavo.official.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cytavo.official.bean.LbsGetNearsameJobsResponseBean;

class NearsameJobReceiver extends BroadcastReceiver {

	final LbsJobInfoActivity activity;

	NearsameJobReceiver(LbsJobInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		String jid = intent.getStringExtra("jobid");
		if (action.equals(LbsJobInfoActivity.ACTION_APPLIED)) {
			if (activity.nearJobs != null && activity.nearJobs.size() > 0) {
				if (!TextUtils.isEmpty(activity.jobId)) {
					for (LbsGetNearsameJobsResponseBean.Nearjob j : activity.nearJobs) {
						if (j.jid.equals(jid)) {
							j.apply = true;
							// The adapter is notified once for each match, so duplicate jids each
							// cause a refresh.
							activity.nearJobAdapter.notifyDataSetChanged();
						}
					}
				}
			}
		}
	}
}
