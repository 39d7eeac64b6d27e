/*
 * Opens InviteActivityNew with currentType 0 after logging a "CampusInvite" event. The seminar
 * listener passes 1 to the same activity, and the job listeners pass 2.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.ui.InviteActivityNew;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class NewMessageFragmentCampusInviteClickListener implements View.OnClickListener {
	final NewMessageFragment fragment;

	NewMessageFragmentCampusInviteClickListener(NewMessageFragment baseFragment) {
		fragment = baseFragment;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		MobclickAgent.onEvent(fragment.getActivity(), "CampusInvite");
		// The intent is built from the fragment's context field, whereas the job listeners use
		// getActivity().
		Intent intent = new Intent(fragment.context, InviteActivityNew.class);
		intent.putExtra("currentType", 0);
		fragment.startActivity(intent);
		NBSEventTraceEngine.onClickEventExit();
	}
}
