/*
 * Handles the load-more button of the job list. Taps are ignored while a load is in progress.
 * Otherwise it advances page, sets loadMode to 1 and loads, but only when some jobs are already
 * listed.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MySubJobFragmentLoadClickListener implements View.OnClickListener {
	final MySubJobFragment fragment;

	MySubJobFragmentLoadClickListener(MySubJobFragment baseFragment) {
		fragment = baseFragment;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		if ((fragment.progressBar.getVisibility()) == View.VISIBLE) {
			// The exit is recorded before the early return so that every enter call stays paired
			// with an exit call.
			NBSEventTraceEngine.onClickEventExit();
			return;
		}
		fragment.moreText.setVisibility(View.GONE);
		fragment.progressBar.setVisibility(View.VISIBLE);
		if (fragment.jobs != null && fragment.jobs.size() > 0) {
			fragment.page++;
			fragment.loadMode = 1;
			fragment.loadPage(fragment.page);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
