/*
 * Cancel button of the profile-completion dialog: logs an analytics event, tells the activity the
 * profile guide was canceled for the pending job, and then closes the dialog.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.ProfessionalProfileCompleteDialog2;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class CancelApplyClickListener implements View.OnClickListener {

	final LbsJobInfoActivity activity;

	final ProfessionalProfileCompleteDialog2 dialog;

	CancelApplyClickListener(LbsJobInfoActivity activity,
			ProfessionalProfileCompleteDialog2 completeDialog) {
		this.activity = activity;
		dialog = completeDialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		MobclickAgent.onEvent(activity.mContext, activity.mContext
				.getResources().getString(
						R.string.profile_imperfect_notification_to_can));
		// applyJobId is the id that ApplyClickListener stores when an application starts.
		activity.onProfileGuideCanceled(activity.applyJobId);
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}
}
