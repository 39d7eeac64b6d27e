/*
 * Runs the chat activity's back handling, reached through the listener that posted this task.
 */
package com.cytavo.official.ui;

class ChatBackPressedTask implements Runnable {
	final ChatBackClickListener listener;

	ChatBackPressedTask(ChatBackClickListener listener) {
		this.listener = listener;
	}

	public void run() {
		listener.chat.onBackPressed();
	}
}
