/*
 * Back click for the success list: it closes the host activity with RESULT_OK and, unlike the
 * other lists, posts no EventBus event.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SuccessListBackToTabClick implements View.OnClickListener {
	final DashanSuccessListFragment fragment;

	SuccessListBackToTabClick(DashanSuccessListFragment fragment_) {
		fragment = fragment_;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// setResult precedes finish() so the result reaches the caller.
		fragment.getActivity().setResult(fragment.getActivity().RESULT_OK);
		fragment.getActivity().finish();
		NBSEventTraceEngine.onClickEventExit();
	}
}
