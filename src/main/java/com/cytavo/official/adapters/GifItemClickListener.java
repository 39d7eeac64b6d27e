/*
 * Sends a GIF picked from a grid: the tapped position indexes the adapter's gifList, the chat
 * screen sends that GIF, and an analytics event named "Prologue_" plus the one-based position is
 * recorded.
 */
package com.cytavo.official.adapters;

import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.cache.im.gif.GifCellModel;
import com.cytavo.official.ui.NewPrivateMessageChatUI;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class GifItemClickListener implements AdapterView.OnItemClickListener {
	final MessageAdapter adapter;

	GifItemClickListener(MessageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		GifCellModel gif = adapter.gifList.get(position);
		((NewPrivateMessageChatUI) adapter.context).sendGif(gif);
		StringBuilder eventBuilder = new StringBuilder();
		// One-based for the event name: position 0 gives "Prologue_1".
		int index = position + 1;
		eventBuilder.append("Prologue").append("_").append(index);
		MobclickAgent.onEvent(adapter.context, eventBuilder.toString());
		NBSEventTraceEngine.onItemClickExit();
	}
}
