/*
 * Forwards a tap on an address row's delete control to the owning adapter's CommonAddressListener,
 * passing the position captured at bind time, with the tap wrapped in NBSEventTraceEngine enter
 * and exit calls.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DeleteClickListener implements View.OnClickListener {
	final CommonAddressAdapter adapter;
	final int position;

	DeleteClickListener(CommonAddressAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		adapter.listener.onDeleteClick(position);
		NBSEventTraceEngine.onClickEventExit();
	}
}
