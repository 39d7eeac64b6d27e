package com.cytavo.official.cache.im.dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.cache.im.model.MMessage;

/**
 * The signed-in user's IM database: the greenDAO session (profiles, last message id) and the
 * per-partner message tables of MMessageDao, in one file.
 */
public class MManagerDao {
	private final MMessageDao messageDao;
	private final DaoSession daoSession;

	MManagerDao(MMessageDao messageDao) {
		this.messageDao = messageDao;
		daoSession = new DaoMaster(messageDao.getWritableDatabase()).newSession();
	}

	public DaoSession getDaoSession() {
		return daoSession;
	}

	/**
	 * Marks read the messages of conversation "myUid_partnerUid"; true if any was unread.
	 */
	public boolean cleanUnreadCountById(String conversationId) {
		int partner = Integer.parseInt(conversationId.substring(conversationId.indexOf('_') + 1));
		if (messageDao.queryUnreadCount(partner) == 0) {
			return false;
		}
		SQLiteDatabase db = messageDao.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("readStatus", 1);
		db.update(messageDao.getTalbeName(partner), values, "readStatus = 0", null);
		return true;
	}

	/**
	 * Stores a polled message under the other party of the conversation; null if it is stored
	 * already (a message the poll of requestID brought again).
	 */
	public MMessage insertOrReplace(MMessage message, int requestID) {
		int myUid = Integer.parseInt(CytavoApp.getUserId());
		int partner = message.fromUid == myUid ? message.toUid : message.fromUid;
		if (messageDao.isContainsByMessageId(partner, message.id)) {
			return null;
		}
		return messageDao.insert(message, partner);
	}
}
