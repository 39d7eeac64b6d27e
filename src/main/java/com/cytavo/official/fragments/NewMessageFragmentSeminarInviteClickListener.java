/*
 * Opens InviteActivityNew with currentType 1 after logging a "SeminarInvite" event. The campus
 * listener passes 0 to the same activity, and the job listeners pass 2.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.ui.InviteActivityNew;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class NewMessageFragmentSeminarInviteClickListener implements View.OnClickListener {
	final NewMessageFragment fragment;

	NewMessageFragmentSeminarInviteClickListener(NewMessageFragment baseFragment) {
		fragment = baseFragment;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		MobclickAgent.onEvent(fragment.getActivity(), "SeminarInvite");
		Intent intent = new Intent(fragment.context, InviteActivityNew.class);
		intent.putExtra("currentType", 1);
		fragment.startActivity(intent);
		NBSEventTraceEngine.onClickEventExit();
	}
}
