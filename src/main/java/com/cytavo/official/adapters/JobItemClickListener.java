/*
 * Forwards a tap on a job row to NearJobAdapter's listener as onItemClick with the bound position;
 * NearJobAdapter attaches it to the favourite layout, inside NBSEventTraceEngine calls.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class JobItemClickListener implements View.OnClickListener {
	final NearJobAdapter adapter;
	final int position;

	JobItemClickListener(NearJobAdapter adapter, int position) {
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
