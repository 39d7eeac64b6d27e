package com.cytavo.official;

import com.cytavo.official.bean.CheckProfileAndResumeMergedResponseBean;
import com.cytavo.official.eventbus.HideCompleteButtonEvent;
import com.cytavo.official.http.ResponseHandler;
import com.cytavo.official.util.AppPreferences;
import com.cytavo.official.util.UserSession;

import de.greenrobot.event.EventBus;

/**
 * Stores whether profile and resume are merged and complete (the user's resumeOk too), then lets
 * the me tab update its "complete your profile" button.
 */
class ResumeStatusCallback extends ResponseHandler<CheckProfileAndResumeMergedResponseBean> {
	final CytavoApp app;

	ResumeStatusCallback(CytavoApp app) {
		this.app = app;
	}

	@Override
	public void onSuccess(CheckProfileAndResumeMergedResponseBean response) {
		if (response.code == 0 && response.data != null) {
			AppPreferences prefs = AppPreferences.getInstance(app);
			prefs.setProfileAndResumeMerged(response.data.hasMerged);
			prefs.setProfileAndResumeCompleted(response.data.hasCompleted);
			// the apply buttons read it from the user
			if (UserSession.currentUser != null) {
				UserSession.currentUser.setResumeOk(response.data.hasCompleted == 1);
			}
			EventBus.getDefault().post(new HideCompleteButtonEvent());
		}
	}
}
