package com.cytavo.official.ui;

/**
 * Jumps the message list to its last row, at position count minus one.
 */
class ScrollToBottomTask implements Runnable {
	final NewPrivateMessageChatUI chat;

	ScrollToBottomTask(NewPrivateMessageChatUI chat) {
		this.chat = chat;
	}

	public void run() {
		chat.messageListView.setSelection(chat.messageAdapter.getCount() - 1);
	}
}
