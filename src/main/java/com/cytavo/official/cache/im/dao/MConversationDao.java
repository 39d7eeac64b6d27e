/*
 * Maps MConversation objects to rows of CONVERSATION for greenDAO, with the string conversation id
 * as primary key. createTable lays out five columns in a fixed order, and bindValues and both
 * readEntity methods use that same order. DaoMaster calls the static methods when tables are made
 * or dropped; greenDAO calls the rest during load, insert and update.
 */
package com.cytavo.official.cache.im.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.cytavo.official.cache.im.model.MConversation;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table CONVERSATION, keyed by the conversation id "ownUid_otherUid". */
public class MConversationDao extends AbstractDao<MConversation, String> {

	public static final String TABLENAME = "CONVERSATION";

	/**
	 * The ordinals must match the column order in createTable and the bind and cursor indexes
	 * below; a change to one needs the same change in all.
	 */
	public static class Properties {
		public final static Property ConversationId = new Property(0, String.class, "conversationId", true, "CONVERSATION_ID");
		public final static Property To = new Property(1, int.class, "to", false, "TO_UID");
		public final static Property Time = new Property(2, long.class, "time", false, "TIME");
		public final static Property Count = new Property(3, int.class, "count", false, "COUNT");
		public final static Property SetTop = new Property(4, int.class, "setTop", false, "SET_TOP");
	};

	public MConversationDao(DaoConfig config) {
		super(config);
	}

	public MConversationDao(DaoConfig config, AbstractDaoSession daoSession) {
		super(config, daoSession);
	}

	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" + //
				"'CONVERSATION_ID' TEXT PRIMARY KEY NOT NULL," + // 0: conversationId
				"'TO_UID' INTEGER NOT NULL," + // 1: to
				"'TIME' INTEGER NOT NULL," + // 2: time
				"'COUNT' INTEGER NOT NULL," + // 3: count
				"'SET_TOP' INTEGER NOT NULL);"); // 4: setTop
	}

	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'");
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, MConversation entity) {
		stmt.clearBindings();
		// After clearBindings, a null id stays bound as NULL, which the NOT NULL primary key
		// refuses, so every stored conversation needs an id such as 12_34.
		if (entity.conversationId != null) {
			stmt.bindString(1, entity.conversationId);
		}
		stmt.bindLong(2, entity.to);
		stmt.bindLong(3, entity.time);
		stmt.bindLong(4, entity.count);
		stmt.bindLong(5, entity.setTop);
	}

	@Override
	protected MConversation readEntity(Cursor cursor, int offset) {
		// Columns are read at offset plus their ordinal, so with offset 0, column 3 gives the
		// unread count.
		return new MConversation(cursor.getString(offset), cursor.getInt(offset + 1),
				cursor.getLong(offset + 2), cursor.getInt(offset + 3), cursor.getInt(offset + 4));
	}

	@Override
	protected String readKey(Cursor cursor, int offset) {
		return cursor.getString(offset);
	}

	@Override
	protected void readEntity(Cursor cursor, MConversation entity, int offset) {
		entity.conversationId = cursor.getString(offset);
		entity.to = cursor.getInt(offset + 1);
		entity.time = cursor.getLong(offset + 2);
		entity.count = cursor.getInt(offset + 3);
		entity.setTop = cursor.getInt(offset + 4);
	}

	@Override
	protected String updateKeyAfterInsert(MConversation entity, long rowId) {
		return entity.conversationId;
	}

	@Override
	protected String getKey(MConversation entity) {
		return entity == null ? null : entity.conversationId;
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}
}
