/*
 * Click handler for the dialog's complete button. It reports the confirm analytics event, opens
 * ProfileWebViewActivity on the resume-edit guide page and dismisses the dialog. The activity is
 * started from the context given by showProfileNotification, while the event uses AppPreferences'
 * static context.
 */
package com.cytavo.official.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.ui.ProfileWebViewActivity;
import com.cytavo.official.widget.ProfessionalProfileCompleteDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class ProfileGuideClickListener implements View.OnClickListener {
	final AppPreferences owner;
	final Context context;
	final ProfessionalProfileCompleteDialog dialog;

	ProfileGuideClickListener(AppPreferences owner, Context context, ProfessionalProfileCompleteDialog dialog) {
		this.owner = owner;
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		MobclickAgent.onEvent(AppPreferences.context, AppPreferences.context.getResources()
				.getString(R.string.profile_notification_confirm));
		Intent intent = new Intent(context, ProfileWebViewActivity.class);
		intent.putExtra("url", "http://m.jobapp.example/resume/edit/guide?type=1");
		intent.putExtra("hasShareBtn", false);
		context.startActivity(intent);
		// The dialog is dismissed only after startActivity returns, so an exception there leaves
		// it open.
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}
}
