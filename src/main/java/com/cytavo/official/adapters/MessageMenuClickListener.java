/*
 * Forwards a menu tap to the adapter's action listener as onActionClick with the message, its
 * bound position and the tapped view; if no action listener is set, only the trace calls run.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.cytavo.official.cache.im.model.MMessage;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MessageMenuClickListener implements View.OnClickListener {

	final MessageAdapter adapter;
	final MMessage message;
	final int position;

	MessageMenuClickListener(MessageAdapter adapter, MMessage message, int position) {
		this.adapter = adapter;
		this.message = message;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		if (adapter.actionListener != null) {
			adapter.actionListener.onActionClick(message, position, v);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
