package com.cytavo.official.ui;

/**
 * Jumps the message list to its last row. The count check skips the call on an empty list, where
 * count minus one would be -1.
 */
class ScrollToLastTask implements Runnable {
	final NewPrivateMessageChatUI chat;

	ScrollToLastTask(NewPrivateMessageChatUI chat) {
		this.chat = chat;
	}

	public void run() {
		if (chat.messageAdapter.getCount() > 0) {
			chat.messageListView.setSelection(chat.messageAdapter.getCount() - 1);
		}

	}
}
