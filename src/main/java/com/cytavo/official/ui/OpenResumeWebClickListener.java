/*
 * Closes the given layout dialog, then opens the resume page in WebViewActivity with the share
 * button turned off.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 填写简历web页 {@link WebViewActivity}
 */
class OpenResumeWebClickListener implements View.OnClickListener {

	final LbsJobInfoActivity activity;

	final LayoutDialog dialog;

	OpenResumeWebClickListener(LbsJobInfoActivity activity, LayoutDialog layoutDialog) {
		this.activity = activity;
		dialog = layoutDialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();
		Intent intent = new Intent(activity.mContext, WebViewActivity.class);
		intent.putExtra("url", "http://m.jobsite.example/resume/index");
		intent.putExtra("hasShareBtn", false);
		// Unlike EditResumeGuideClickListener, this uses a plain startActivity, so the activity
		// gets no result callback when the page closes.
		activity.startActivity(intent);
		NBSEventTraceEngine.onClickEventExit();
	}

}
