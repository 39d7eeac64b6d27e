package com.cytavo.official.ui;

import android.content.IntentFilter;
import android.os.Bundle;

import com.cytavo.lbs.R;

/**
 * The invitations in tabs with each tab's unread count. The lists and detail screens talk to it
 * by these broadcast actions.
 */
public class InviteActivity extends InviteActivityNew {

	/** A job invitation was answered on its detail (the job list marks it handled). */
	public static final String ACTION_HANDLED = "com.cytavo.invite.handled";
	public static final String ACTION_REFRESH = ACTION_HANDLED;
	/** A project or talk invitation was answered on its detail. */
	public static final String ACTION_CLICK_PROJECT = "com.cytavo.invite.project.click";
	public static final String PROJECT_INVITE_ACTION = ACTION_CLICK_PROJECT;
	public static final String ACTION_CLICK_TALK = "com.cytavo.invite.talk.click";
	public static final String TALK_INVITE_ACTION = ACTION_CLICK_TALK;
	/** An invitation was read on its detail; the read actions lower one tab's count. */
	public static final String ACTION_INVITATION_READ = "com.cytavo.invite.read";
	public static final String ACTION_JOB_READ = "com.cytavo.invite.job.read";
	public static final String ACTION_PROJECT_READ = "com.cytavo.invite.project.read";
	public static final String ACTION_CAMPUS_TALK_READ = "com.cytavo.invite.talk.read";

	int jobNum;
	int projectNum;
	int campusTalkNum;
	InviteCounts countAdapter = new InviteCounts();
	InviteActivityReceiver receiver = new InviteActivityReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		jobNum = getIntent().getIntExtra("jobNum", 0);
		projectNum = getIntent().getIntExtra("projectNum", 0);
		campusTalkNum = getIntent().getIntExtra("campusTalkNum", 0);
		countAdapter.setJobCount(jobNum);
		countAdapter.setProjectCount(projectNum);
		countAdapter.setCampusTalkCount(campusTalkNum);
		refreshBadges();
		IntentFilter filter = new IntentFilter();
		filter.addAction("updata_invite_unread_count");
		filter.addAction(ACTION_JOB_READ);
		filter.addAction(ACTION_PROJECT_READ);
		filter.addAction(ACTION_CAMPUS_TALK_READ);
		registerReceiver(receiver, filter);
	}

	/** Each tab's title with its unread count, when there is one. */
	void refreshBadges() {
		int[] counts = { countAdapter.projectCount, countAdapter.campusTalkCount, countAdapter.jobCount };
		for (int i = 0; i < TAGS.length; i++) {
			String title = getString(TITLES[i]);
			tabTitles[i].setText(counts[i] > 0 ? title + " (" + counts[i] + ")" : title);
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	/** The unread counts the tab titles show. */
	static class InviteCounts {
		int jobCount;
		int projectCount;
		int campusTalkCount;

		void setJobCount(int count) {
			jobCount = count;
		}

		void setProjectCount(int count) {
			projectCount = count;
		}

		void setCampusTalkCount(int count) {
			campusTalkCount = count;
		}
	}
}
