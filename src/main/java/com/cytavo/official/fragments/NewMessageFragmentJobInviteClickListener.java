/*
 * Opens InviteActivityNew with currentType 2 on click, after logging an event named by the
 * Job_take string resource and a "JobInvite" event.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.ui.InviteActivityNew;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class NewMessageFragmentJobInviteClickListener implements View.OnClickListener {
	final NewMessageFragment fragment;

	NewMessageFragmentJobInviteClickListener(NewMessageFragment baseFragment) {
		fragment = baseFragment;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The job-take listener logs the same Job_take event and also opens currentType 2, but it
		// does not log "JobInvite".
		MobclickAgent.onEvent(fragment.getActivity(), fragment.getActivity().getResources()
				.getString(R.string.Job_take));
		MobclickAgent.onEvent(fragment.getActivity(), "JobInvite");
		Intent intent = new Intent(fragment.getActivity(), InviteActivityNew.class);
		intent.putExtra("currentType", 2);
		fragment.startActivity(intent);
		NBSEventTraceEngine.onClickEventExit();
	}
}
