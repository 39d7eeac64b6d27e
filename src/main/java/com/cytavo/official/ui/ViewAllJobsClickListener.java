/*
 * Opens HrJobsActivity with the logged-in account's id from CytavoApp; ProfilesHandler offers this
 * row when an HR profile has five or more jobs.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.CytavoApp;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ViewAllJobsClickListener implements View.OnClickListener {
	final ProfilesHandler handler;

	ViewAllJobsClickListener(ProfilesHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// 全部职位
		Intent intent = new Intent(handler.activity.mContext,
				HrJobsActivity.class);
		// The account string must be numeric, since Integer.parseInt throws NumberFormatException
		// otherwise.
		intent.putExtra(
				"uid",
				Integer.parseInt(CytavoApp.getInstance()
						.getAccount()));
		handler.activity.startActivity(intent);
		NBSEventTraceEngine.onClickEventExit();
	}
}
