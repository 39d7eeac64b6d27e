package com.cytavo.official.cache.im.dao;

import android.content.ContentValues;

import com.cytavo.official.cache.im.model.ConversationBean;
import com.cytavo.official.cache.im.model.MConversation;
import com.cytavo.official.cache.im.model.MMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The IM store of the signed-in user: stores arriving messages with their conversations and
 * unread counts, and lists the conversations with their partner's profile and last message.
 */
public class MManagerDao {

	private final DaoSession daoSession;

	/** uid of the signed-in user. */
	private final int uid;

	public MManagerDao(DaoSession daoSession, int uid) {
		this.daoSession = daoSession;
		this.uid = uid;
	}

	public DaoSession getDaoSession() {
		return daoSession;
	}

	/**
	 * Stores the message in the chat with its partner and brings the conversation up to it: its
	 * time becomes the message's, and an unread message (readStatus 0) counts one more unread.
	 * requestID is the poll cursor the message came with. Returns the stored message, or null
	 * when it could not be stored.
	 */
	public synchronized MMessage insertOrReplace(MMessage message, int requestID) {
		int other = message.fromUid == uid ? message.toUid : message.fromUid;
		MMessage stored = MMessage.insert(message, other);
		if (stored == null || stored.sqliteId == -1) {
			return null;
		}
		String conversationId = uid + "_" + other;
		MConversationDao conversationDao = daoSession.getMConversationDao();
		MConversation conversation = conversationDao.load(conversationId);
		if (conversation == null) {
			conversation = new MConversation(conversationId, other, 0, 0, 0);
		}
		conversation.time = stored.createDate;
		if (stored.readStatus == 0) {
			conversation.count++;
		}
		conversationDao.insertOrReplace(conversation);
		return stored;
	}

	/**
	 * The conversation "ownUid_otherUid" has been read: its unread count goes to 0 and its
	 * messages are marked read. Returns whether anything was unread.
	 */
	public synchronized boolean cleanUnreadCountById(String conversationId) {
		boolean cleaned = false;
		MConversationDao conversationDao = daoSession.getMConversationDao();
		MConversation conversation = conversationDao.load(conversationId);
		if (conversation != null && conversation.count > 0) {
			conversation.count = 0;
			conversationDao.update(conversation);
			cleaned = true;
		}
		int other = Integer.parseInt(conversationId.substring(conversationId.indexOf('_') + 1));
		MMessageDao messageDao = MMessageDao.getInstance();
		if (messageDao.queryUnreadCount(other) > 0) {
			ContentValues values = new ContentValues();
			values.put("readStatus", 1);
			messageDao.getWritableDatabase().update(messageDao.getTalbeName(other), values,
					"readStatus=?", new String[] { "0" });
			cleaned = true;
		}
		return cleaned;
	}

	/**
	 * Every conversation that holds a message, with the partner's cached profile (null when none)
	 * and the last message.
	 */
	public synchronized List<ConversationBean> queryConversation() {
		List<ConversationBean> result = new ArrayList<ConversationBean>();
		for (MConversation conversation : daoSession.getMConversationDao().loadAll()) {
			MMessage last = MMessageDao.getInstance().queryLastestMessage(conversation.to);
			if (last == null) {
				continue;
			}
			ConversationBean bean = new ConversationBean();
			bean.conversationId = conversation.conversationId;
			bean.to = conversation.to;
			bean.time = conversation.time;
			bean.count = conversation.count;
			bean.setTop = conversation.setTop;
			bean.toUserInfo = daoSession.getProfileDao().load((long) conversation.to);
			bean.message = last;
			result.add(bean);
		}
		return result;
	}

	/**
	 * Removes the conversation and all its messages.
	 */
	public synchronized void deleteConversation(ConversationBean conversation) {
		daoSession.getMConversationDao().deleteByKey(conversation.conversationId);
		MMessageDao.getInstance().deleteTable(conversation.to);
	}

	public synchronized void updateConversationSetTop(ConversationBean conversation, boolean top) {
		MConversationDao conversationDao = daoSession.getMConversationDao();
		MConversation stored = conversationDao.load(conversation.conversationId);
		if (stored != null) {
			stored.setTop = top ? 1 : 0;
			conversationDao.update(stored);
		}
	}
}
