/*
 * Button on the profile-completion dialog that logs an analytics event, opens the resume editing
 * guide in a profile web view with no share button, and then closes the dialog.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.ProfessionalProfileCompleteDialog2;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class EditResumeGuideClickListener implements View.OnClickListener {
	final LbsJobInfoActivity activity;

	final ProfessionalProfileCompleteDialog2 dialog;

	EditResumeGuideClickListener(LbsJobInfoActivity activity,
			ProfessionalProfileCompleteDialog2 completeDialog) {
		this.activity = activity;
		dialog = completeDialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		MobclickAgent.onEvent(activity.mContext, activity.mContext
				.getResources().getString(
						R.string.profile_imperfect_notification_to_com));
		Intent intent = new Intent(activity.mContext,
				ProfileWebViewActivity.class);
		intent.putExtra("hasShareBtn", false);
		// The pending job id from applyJobId is appended as the jids query value.
		intent.putExtra("url", "http://m.jobsite.example/resume/edit/guide?type=2&jids="
				+ activity.applyJobId);
		// The page is started for a result using the activity's requestCode, which is 102 when
		// ApplyClickListener set it, so the result comes back to the activity under that code.
		activity.startActivityForResult(intent, activity.requestCode);
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}
}
