/*
 * Opens the adapter's image preview for the captured message when tapped, between the click trace
 * enter and exit calls.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.cytavo.official.cache.im.model.MMessage;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MessageActionClickListener implements View.OnClickListener {

	final MessageAdapter adapter;
	final MMessage message;

	MessageActionClickListener(MessageAdapter adapter, MMessage message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		adapter.openImagePreview(message);
		NBSEventTraceEngine.onClickEventExit();
	}
}
