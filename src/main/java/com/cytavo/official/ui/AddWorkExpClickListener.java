/*
 * Handles taps on the add-work row that ProfilesHandler builds, opening the work experience edit
 * screen for a result unless the activity already holds ten or more entries.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.widget.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AddWorkExpClickListener implements View.OnClickListener {
	final ProfilesHandler handler;

	AddWorkExpClickListener(ProfilesHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// 添加工作经历
		if (handler.activity.workExpList != null && handler.activity.workExpList.size() >= 10) {
			ToastUtil.showToast(handler.activity.mContext, "最多只能添加10条工作经历");
		} else {
			Intent intent = new Intent();
			intent.putExtra("profileOrResumeType", 0);
			intent.setClass(handler.activity.mContext,
					WorkExperienceEditUI.class);
			handler.activity.startActivityForResult(intent, 1);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
