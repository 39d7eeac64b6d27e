/*
 * Tracks three unread invite counts on the activity: a full-update broadcast overwrites all three
 * from extras, defaulting to 0, while each read broadcast lowers one count by one and pushes it to
 * the count adapter; every received broadcast ends with a badge refresh.
 */
package com.cytavo.official.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class InviteActivityReceiver extends BroadcastReceiver {

	final InviteActivity activity;
	
	InviteActivityReceiver(InviteActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// The full update only sets fields; unlike the read branches, it does not call the count
		// adapter.
		if (action.equals("updata_invite_unread_count")) {
			activity.jobNum = intent.getIntExtra("jobNum", 0);
			activity.projectNum = intent.getIntExtra("projectNum", 0);
			activity.campusTalkNum = intent.getIntExtra("campusTalkNum", 0);
		} else if (action.equals(InviteActivity.ACTION_JOB_READ)) {
			// E.g. a jobNum of 3 becomes 2 after one job-read broadcast.
			activity.jobNum--;
			activity.countAdapter.setJobCount(activity.jobNum);
		} else if (action.equals(InviteActivity.ACTION_PROJECT_READ)) {
			activity.projectNum--;
			activity.countAdapter.setProjectCount(activity.projectNum);
		} else if (action.equals(InviteActivity.ACTION_CAMPUS_TALK_READ)) {
			activity.campusTalkNum--;
			activity.countAdapter.setCampusTalkCount(activity.campusTalkNum);
		}
		activity.refreshBadges();
	}

}
