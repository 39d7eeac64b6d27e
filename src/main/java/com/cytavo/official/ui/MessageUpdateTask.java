/*
 * Runnable that saves a changed message through the MMessageDao singleton together with
 * chat.otherUid; otherUid is read when run executes, not at construction.
 */
package com.cytavo.official.ui;

import com.cytavo.official.cache.im.dao.MMessageDao;
import com.cytavo.official.cache.im.model.MMessage;

class MessageUpdateTask implements Runnable {
	final NewPrivateMessageChatUI chat;
	final MMessage message;

	MessageUpdateTask(NewPrivateMessageChatUI chat, MMessage message) {
		this.chat = chat;
		this.message = message;
	}

	public void run() {
		MMessageDao.getInstance().update(message, chat.otherUid);
	}
}
