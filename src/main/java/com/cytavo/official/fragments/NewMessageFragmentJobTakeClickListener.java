/*
 * Opens InviteActivityNew with currentType 2 on click, after logging one MobclickAgent event named
 * by the Job_take string resource. Unlike the job-invite listener, it adds no "JobInvite" event.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.ui.InviteActivityNew;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class NewMessageFragmentJobTakeClickListener implements View.OnClickListener {
	final NewMessageFragment fragment;

	NewMessageFragmentJobTakeClickListener(NewMessageFragment baseFragment) {
		fragment = baseFragment;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		MobclickAgent.onEvent(fragment.getActivity(), fragment.getActivity().getResources()
				.getString(R.string.Job_take));
		Intent intent = new Intent(fragment.getActivity(), InviteActivityNew.class);
		intent.putExtra("currentType", 2);
		fragment.startActivity(intent);
		NBSEventTraceEngine.onClickEventExit();
	}
}
