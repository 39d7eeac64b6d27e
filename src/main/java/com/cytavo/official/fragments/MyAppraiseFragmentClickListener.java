/*
 * On click, hides the more text, shows the progress bar and loads the fragment's current page.
 * Because page is passed unchanged, the same page is requested again rather than the next one.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MyAppraiseFragmentClickListener implements View.OnClickListener {
	final MyAppraiseFragment fragment;

	MyAppraiseFragmentClickListener(MyAppraiseFragment baseFragment) {
		fragment = baseFragment;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		fragment.moreText.setVisibility(View.GONE);
		fragment.progressBar.setVisibility(View.VISIBLE);
		fragment.loadPage(fragment.page);
		NBSEventTraceEngine.onClickEventExit();
	}
}
