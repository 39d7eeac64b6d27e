/*
 * Forwards a tap on a row's deliver view to the adapter's listener as onDeliverClick, passing the
 * row position and status 2, between trace enter and exit calls.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DeliverClickListener implements View.OnClickListener {

	/**
	 * Only the listener field is read, at click time, so setListener must have been called before
	 * the first tap.
	 */
	final NearJobAdapter2 adapter;
	final int position;

	DeliverClickListener(NearJobAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		adapter.listener.onDeliverClick(position, 2);
		NBSEventTraceEngine.onClickEventExit();
	}
}
