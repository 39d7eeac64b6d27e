/*
 * Opens DashanActivityNew with currentType 1 on click, after logging two MobclickAgent events: one
 * whose name comes from a string resource and one named "Interested".
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.ui.DashanActivityNew;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class NewMessageFragmentInterestedClickListener implements View.OnClickListener {
	final NewMessageFragment fragment;

	NewMessageFragmentInterestedClickListener(NewMessageFragment baseFragment) {
		fragment = baseFragment;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		MobclickAgent.onEvent(fragment.getActivity(), fragment.getActivity().getResources()
				.getString(R.string.Meet_interested));
		MobclickAgent.onEvent(fragment.getActivity(), "Interested");
		Intent intent = new Intent(fragment.getActivity(), DashanActivityNew.class);
		// "currentType" is the same extra key that the invite listeners set for InviteActivityNew.
		intent.putExtra("currentType", 1);
		fragment.startActivity(intent);
		NBSEventTraceEngine.onClickEventExit();
	}
}
