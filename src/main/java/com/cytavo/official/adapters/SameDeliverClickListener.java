/*
 * Forwards a tap on a row's deliver view to the adapter's listener as onDeliverClick, with the
 * position captured at bind time and status 3, between trace enter and exit calls.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SameDeliverClickListener implements View.OnClickListener {

	/**
	 * The adapter's listener is read at click time, so it must be set before the tap.
	 */
	final NearSameJobAdapter adapter;
	final int position;

	SameDeliverClickListener(NearSameJobAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		adapter.listener.onDeliverClick(position, 3);
		NBSEventTraceEngine.onClickEventExit();
	}
}
