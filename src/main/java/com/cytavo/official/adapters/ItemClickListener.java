/*
 * Forwards a tap on a row's area to the adapter listener's onItemClick with the position captured
 * at bind time, between trace enter and exit calls.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ItemClickListener implements View.OnClickListener {
	final NearJobAdapter2 adapter;
	final int position;

	ItemClickListener(NearJobAdapter2 adapter, int position) {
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
