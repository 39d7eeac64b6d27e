/*
 * Footer click handler for AppliesOnlineFragment: it swaps the "more" text for a progress bar and
 * loads the fragment's current pageNumber, wrapped in the click-trace enter and exit calls.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AppliesOnlineLoadClick implements View.OnClickListener {
	final AppliesOnlineFragment fragment;

	AppliesOnlineLoadClick(AppliesOnlineFragment fragment_) {
		fragment = fragment_;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		fragment.footerMoreText.setVisibility(View.GONE);
		fragment.footerProgressBar.setVisibility(View.VISIBLE);
		fragment.loadPage(fragment.pageNumber);
		NBSEventTraceEngine.onClickEventExit();
	}
}
