/*
 * Handles taps on the add-education row that ProfilesHandler builds: below ten entries it opens
 * the education edit screen for a result with request code 1, otherwise it shows a limit toast.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.widget.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AddEduExpClickListener implements View.OnClickListener {
	final ProfilesHandler handler;

	AddEduExpClickListener(ProfilesHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// 添加教育经历
		if (handler.activity.eduExpList.size() >= 10) {
			ToastUtil.showToast(handler.activity.mContext, "最多只能添加10条教育经历");
		} else {
			Intent intent = new Intent();
			intent.putExtra("profileOrResumeType", 0);
			intent.setClass(handler.activity.mContext,
					EducationInfoEditUI.class);
			handler.activity.startActivityForResult(intent, 1);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
