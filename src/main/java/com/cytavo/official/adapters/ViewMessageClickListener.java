/*
 * On tap, asks the adapter to download the image for the row view, message and content string
 * captured when the listener was built, between the click trace enter and exit calls.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.cytavo.official.cache.im.model.MMessage;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ViewMessageClickListener implements View.OnClickListener {

	final MessageAdapter adapter;
	final View itemView;
	final MMessage message;
	final String content;

	ViewMessageClickListener(MessageAdapter adapter, View itemView, MMessage message, String content) {
		this.adapter = adapter;
		this.itemView = itemView;
		this.message = message;
		this.content = content;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		adapter.downloadImage(itemView, message, content);
		NBSEventTraceEngine.onClickEventExit();
	}
}
