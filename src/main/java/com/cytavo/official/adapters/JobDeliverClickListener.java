/*
 * Forwards a tap on a job row's deliver button to NearJobAdapter's listener as onItemAction with
 * the fixed action code 3, wrapped in NBSEventTraceEngine enter and exit calls.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class JobDeliverClickListener implements View.OnClickListener {
	final NearJobAdapter adapter;
	final int position;

	JobDeliverClickListener(NearJobAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		adapter.listener.onItemAction(position, 3);
		NBSEventTraceEngine.onClickEventExit();
	}
}
