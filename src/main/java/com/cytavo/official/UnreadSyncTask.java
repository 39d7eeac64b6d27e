package com.cytavo.official;

import com.cytavo.official.cache.im.dao.DaoUtils;
import com.cytavo.official.cache.im.eventbus.ClearUnreadCountEvent;

import de.greenrobot.event.EventBus;

/**
 * The user has read the conversation with uid (up to message originMaxMsgId): its messages are
 * marked read in the IM database and the message list is told.
 */
class UnreadSyncTask implements Runnable {
	final CytavoApp app;
	final int uid;
	final int originMaxMsgId;

	UnreadSyncTask(CytavoApp app, int uid, int originMaxMsgId) {
		this.app = app;
		this.uid = uid;
		this.originMaxMsgId = originMaxMsgId;
	}

	@Override
	public void run() {
		// 0: no message of the conversation was seen, nothing was read.
		if (originMaxMsgId <= 0) {
			return;
		}
		String conversationId = CytavoApp.getCurrentUserId() + "_" + uid;
		if (DaoUtils.getManagerDao(app).cleanUnreadCountById(conversationId)) {
			ClearUnreadCountEvent event = new ClearUnreadCountEvent();
			event.conversationId = conversationId;
			EventBus.getDefault().post(event);
		}
	}
}
