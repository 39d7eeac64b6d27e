/*
 * Forwards a retry tap to the adapter's status listener as onMessageClick with the message and the
 * position captured at bind time; without a listener the tap has no effect.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.cytavo.official.cache.im.model.MMessage;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MessageRetryClickListener implements View.OnClickListener {

	final MessageAdapter adapter;
	final MMessage message;
	final int position;

	MessageRetryClickListener(MessageAdapter adapter, MMessage message, int position) {
		this.adapter = adapter;
		this.message = message;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		if (adapter.statusListener != null) {
			adapter.statusListener.onMessageClick(message, position);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
