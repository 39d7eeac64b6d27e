package com.cytavo.official.adapters;

import android.view.View;

import com.cytavo.official.cache.im.model.MMessage;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * The agree button of a phone exchange request: hands the message, its position and the button
 * to the adapter's action listener, if one is set.
 */
class PhoneExchangeAgreeClickListener implements View.OnClickListener {

	final MessageAdapter adapter;
	final MMessage message;
	final int position;

	PhoneExchangeAgreeClickListener(MessageAdapter adapter, MMessage message, int position) {
		this.adapter = adapter;
		this.message = message;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		if (adapter.actionListener != null) {
			adapter.actionListener.onItemClick(message, position, v);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
