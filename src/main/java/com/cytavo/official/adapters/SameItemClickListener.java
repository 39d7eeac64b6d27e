/*
 * Passes a tap on a row's area to the adapter listener's onItemClick with the position captured
 * when the row was bound, inside trace enter and exit calls.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SameItemClickListener implements View.OnClickListener {
	/**
	 * The adapter's listener is looked up on each click and must be set by then.
	 */
	final NearSameJobAdapter adapter;
	final int position;

	SameItemClickListener(NearSameJobAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		adapter.listener.onItemClick(position);
		NBSEventTraceEngine.onClickEventExit();
	}
}
