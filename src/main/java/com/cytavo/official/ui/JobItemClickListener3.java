/*
 * Opens the job detail screen for a tapped row in the HR position list.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class JobItemClickListener3 implements View.OnClickListener {
	final ProfilesHandler handler;

	JobItemClickListener3(ProfilesHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// 跳转至职位详情
		Intent intent = new Intent(handler.activity.mContext,
				GoudaJobInfoUI.class);
		// The tag is the job's jid set by ProfilesHandler, passed on as a string under the jid
		// key.
		intent.putExtra("jid", v.getTag().toString());
		handler.activity.startActivity(intent);
		NBSEventTraceEngine.onClickEventExit();
	}
}
