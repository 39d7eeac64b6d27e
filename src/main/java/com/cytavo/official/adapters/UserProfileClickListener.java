/*
 * Opens the profile of the message's sender: fromUid is turned into a string, so 42 becomes "42",
 * and passed to the adapter's openProfile.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.cytavo.official.cache.im.model.MMessage;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class UserProfileClickListener implements View.OnClickListener {

	final MessageAdapter adapter;
	final MMessage message;

	UserProfileClickListener(MessageAdapter adapter, MMessage message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		adapter.openProfile(String.valueOf(this.message.fromUid));
		NBSEventTraceEngine.onClickEventExit();
	}
}
