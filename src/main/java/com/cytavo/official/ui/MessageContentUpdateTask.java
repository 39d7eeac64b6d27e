/*
 * Runnable that saves new content and type for one stored message, found by messageId, through the
 * MMessageDao singleton, using values captured when it was created.
 */
package com.cytavo.official.ui;

import com.cytavo.official.cache.im.dao.MMessageDao;

class MessageContentUpdateTask implements Runnable {
	final NewPrivateMessageChatUI chat;
	final long messageId;
	final String content;
	final int type;

	MessageContentUpdateTask(NewPrivateMessageChatUI chat, long messageId,
			String content, int type) {
		this.chat = chat;
		this.messageId = messageId;
		this.content = content;
		this.type = type;
	}

	public void run() {
		MMessageDao.getInstance().updateContent(messageId, content, type);
	}
}
