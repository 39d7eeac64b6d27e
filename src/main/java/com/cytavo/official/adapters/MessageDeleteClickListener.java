/*
 * Forwards a tap to the adapter's action listener as onDeleteClick, passing the message, the
 * position captured at bind time and the tapped view; with no action listener the tap is ignored.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.cytavo.official.cache.im.model.MMessage;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MessageDeleteClickListener implements View.OnClickListener {

	final MessageAdapter adapter;
	final MMessage message;
	final int position;

	MessageDeleteClickListener(MessageAdapter adapter, MMessage message, int position) {
		this.adapter = adapter;
		this.message = message;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		if (adapter.actionListener != null) {
			adapter.actionListener.onDeleteClick(message, position, v);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
