/*
 * Click handler for the dialog's cancel button. It reports the cancel analytics event and then
 * dismisses the dialog. The event uses AppPreferences' static context, so getInstance must have
 * run with a non-null context first.
 */
package com.cytavo.official.util;

import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.ProfessionalProfileCompleteDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class ProfileCancelClickListener implements View.OnClickListener {
	final AppPreferences owner;
	final ProfessionalProfileCompleteDialog dialog;

	ProfileCancelClickListener(AppPreferences owner, ProfessionalProfileCompleteDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The trace engine's enter and exit calls wrap the whole handler, and exit comes last.
		NBSEventTraceEngine.onClickEventEnter(v, this);
		MobclickAgent.onEvent(AppPreferences.context, AppPreferences.context.getResources()
				.getString(R.string.profile_notification_cancel));
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}
}
