/*
 * Dismisses the LayoutDialog first, then opens WebViewActivity on a fixed resume page address with
 * the share button turned off. The activity is started through owner.mContext rather than through
 * the owner itself.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 
 * 打开简历
 * 
 */
class OpenResumeClickListener implements View.OnClickListener {

	private final ChanceSwitchConditionUI owner;
	private final LayoutDialog dialog;

	OpenResumeClickListener(ChanceSwitchConditionUI owner, LayoutDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();
		Intent intent = new Intent(owner.mContext, WebViewActivity.class);
		String url = "http://m.jobsite.example/resume/index";
		intent.putExtra("url", url);
		intent.putExtra("hasShareBtn", false);
		owner.mContext.startActivity(intent);
		NBSEventTraceEngine.onClickEventExit();
	}
}
