/*
 * Stores one number, the newest polled message id, in a one-row table. getLastestMessageId reads
 * row 1 and insertOrReplaceLastestMessageId overwrites it, so both address the same row and the
 * table holds at most one row through them. The other methods are greenDAO's bindings between
 * MLastestMessageId and the two columns.
 */
package com.cytavo.official.cache.im.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.cytavo.official.cache.im.model.MLastestMessageId;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table LASTEST_MESSAGE_ID: one row holding the poll cursor of the account. */
public class MLastestMessageIdDao extends AbstractDao<MLastestMessageId, Long> {

	public static final String TABLENAME = "LASTEST_MESSAGE_ID";

	/** The key of the single row. */
	private static final long ROW_ID = 1L;

	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "_id");
		public final static Property LastestMessageId = new Property(1, int.class, "lastestMessageId", false, "LASTEST_MESSAGE_ID");
	};

	public MLastestMessageIdDao(DaoConfig config) {
		super(config);
	}

	public MLastestMessageIdDao(DaoConfig config, AbstractDaoSession daoSession) {
		super(config, daoSession);
	}

	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// Because _id is declared INTEGER PRIMARY KEY, it becomes SQLite's rowid, so an entity
		// inserted with a null id gets one assigned.
		db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" + //
				"'_id' INTEGER PRIMARY KEY," + // 0: id
				"'LASTEST_MESSAGE_ID' INTEGER NOT NULL);"); // 1: lastestMessageId
	}

	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'");
	}

	/**
	 * 0 until a poll has stored an id.
	 */
	public int getLastestMessageId() {
		// load returns null when no row 1 exists yet, as on a new account, and the method then
		// yields 0; after a call storing 57, it yields 57.
		MLastestMessageId row = load(ROW_ID);
		return row == null ? 0 : row.lastestMessageId;
	}

	public void insertOrReplaceLastestMessageId(int messageId) {
		// Replacing rather than inserting keeps the single row: storing 57 and then 60 leaves row
		// 1 holding 60.
		insertOrReplace(new MLastestMessageId(ROW_ID, messageId));
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, MLastestMessageId entity) {
		stmt.clearBindings();
		if (entity.id != null) {
			stmt.bindLong(1, entity.id);
		}
		stmt.bindLong(2, entity.lastestMessageId);
	}

	@Override
	protected MLastestMessageId readEntity(Cursor cursor, int offset) {
		return new MLastestMessageId(cursor.isNull(offset) ? null : cursor.getLong(offset),
				cursor.getInt(offset + 1));
	}

	@Override
	protected Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset) ? null : cursor.getLong(offset);
	}

	@Override
	protected void readEntity(Cursor cursor, MLastestMessageId entity, int offset) {
		entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
		entity.lastestMessageId = cursor.getInt(offset + 1);
	}

	@Override
	protected Long updateKeyAfterInsert(MLastestMessageId entity, long rowId) {
		// Copies SQLite's rowid back into the entity, so an entity saved with a null id knows its
		// key afterwards.
		entity.id = rowId;
		return rowId;
	}

	@Override
	protected Long getKey(MLastestMessageId entity) {
		return entity == null ? null : entity.id;
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}
}
