/*
 * Handles the chat's back button by hiding the soft keyboard first, then posting
 * ChatBackPressedTask 20 ms later, so back handling runs after the hide request.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ChatBackClickListener implements View.OnClickListener {
	final NewPrivateMessageChatUI chat;

	ChatBackClickListener(NewPrivateMessageChatUI chat) {
		this.chat = chat;
	}

	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		chat.hideSoftInput();
		view.postDelayed(new ChatBackPressedTask(this), 20L);
		NBSEventTraceEngine.onClickEventExit();
	}
}
