/*
 * Click handler that leaves the interested list screen: it posts IntentToDashanTabEvent on the
 * default EventBus, then closes the host activity with RESULT_OK.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.eventbus.IntentToDashanTabEvent;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.greenrobot.event.EventBus;

class InterestedListBackToTabClick implements View.OnClickListener {
	final DashanInterestedListFragment fragment;

	InterestedListBackToTabClick(DashanInterestedListFragment fragment_) {
		fragment = fragment_;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		IntentToDashanTabEvent event = new IntentToDashanTabEvent();
		EventBus.getDefault().post(event);
		
		// setResult must come before finish() for RESULT_OK to reach the activity that started
		// this one.
		fragment.getActivity().setResult(fragment.getActivity().RESULT_OK);
		fragment.getActivity().finish();
		NBSEventTraceEngine.onClickEventExit();
	}
}
