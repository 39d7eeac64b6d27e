/*
 * Maps the first four buttons of a common dialog to tab indexes 0 to 3, each opening that tab for
 * the activity's notice id as a string; the fifth button does nothing.
 */
package com.cytavo.official.ui;

import com.cytavo.official.widget.CommonDialog;

class InterviewNoticeTabListener implements CommonDialog.OnCommonDialogListener {

	final InterviewNoticeActivity activity;

	InterviewNoticeTabListener(InterviewNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonOne() {
		// noticeId is read at click time, so a later change on the activity is picked up.
		activity.openTab(String.valueOf(activity.noticeId), 0);
	}

	@Override
	public void onButtonTwo() {
		activity.openTab(String.valueOf(activity.noticeId), 1);
	}

	@Override
	public void onButtonThree() {
		activity.openTab(String.valueOf(activity.noticeId), 2);
	}

	@Override
	public void onButtonFour() {
		activity.openTab(String.valueOf(activity.noticeId), 3);
	}

	@Override
	public void onButtonFive() {
	}

}
