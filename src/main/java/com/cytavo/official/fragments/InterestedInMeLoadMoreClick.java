/*
 * Footer "load more" click for the interested-in-me list: it shows the progress bar and requests
 * the next page of 30 members with loadMode 1.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class InterestedInMeLoadMoreClick implements View.OnClickListener {
	final DashanInterestedInMeListFragment fragment;

	InterestedInMeLoadMoreClick(DashanInterestedInMeListFragment fragment_) {
		fragment = fragment_;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// A visible progress bar means a load is already running, so repeated taps return early;
		// the trace exit call still runs.
		if (fragment.progressBar.getVisibility() == View.VISIBLE) {
			NBSEventTraceEngine.onClickEventExit();
			return;
		}
		fragment.moreText.setVisibility(View.GONE);
		fragment.progressBar.setVisibility(View.VISIBLE);
		if (fragment.items != null && fragment.items.size() > 0) {
			fragment.loadMode = 1;
			fragment.page++;
			fragment.requestMembers(fragment.page, 30);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
