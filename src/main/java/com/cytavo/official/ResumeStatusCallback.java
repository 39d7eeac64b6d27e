package com.cytavo.official;

import com.cytavo.official.bean.CheckProfileAndResumeMergedResponseBean;
import com.cytavo.official.eventbus.HideCompleteButtonEvent;
import com.cytavo.official.http.ResponseHandler;
import com.cytavo.official.util.AppPreferences;

import de.greenrobot.event.EventBus;

/**
 * Stores whether profile and resume are merged and complete, then lets the me tab update its
 * "complete your profile" button.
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
			EventBus.getDefault().post(new HideCompleteButtonEvent());
		}
	}
}
