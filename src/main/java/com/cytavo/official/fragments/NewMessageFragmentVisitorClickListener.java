/*
 * Opens MyVisitorActivity on click after logging an "Invited" event. The intent carries no extras,
 * unlike the invite listeners, which pass currentType.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.ui.MyVisitorActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class NewMessageFragmentVisitorClickListener implements View.OnClickListener {
	final NewMessageFragment fragment;

	NewMessageFragmentVisitorClickListener(NewMessageFragment baseFragment) {
		fragment = baseFragment;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		MobclickAgent.onEvent(fragment.getActivity(), "Invited");
		Intent reportIntent = new Intent(fragment.getActivity(), MyVisitorActivity.class);
		fragment.startActivity(reportIntent);
		NBSEventTraceEngine.onClickEventExit();
	}
}
