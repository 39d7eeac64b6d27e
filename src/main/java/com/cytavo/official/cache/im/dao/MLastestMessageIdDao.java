package com.cytavo.official.cache.im.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Keeps the id of the last polled chat message (one row), so polling resumes after a restart.
 */
public class MLastestMessageIdDao {
	public static final String TABLENAME = "LASTEST_MESSAGE_ID";

	private final SQLiteDatabase db;

	MLastestMessageIdDao(SQLiteDatabase db) {
		this.db = db;
	}

	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + TABLENAME
				+ " (_id INTEGER PRIMARY KEY, MESSAGE_ID INTEGER)");
	}

	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + TABLENAME);
	}

	/**
	 * 0 before the first poll.
	 */
	public int getLastestMessageId() {
		Cursor cursor = db.rawQuery("SELECT MESSAGE_ID FROM " + TABLENAME + " WHERE _id = 1", null);
		try {
			return cursor.moveToFirst() ? cursor.getInt(0) : 0;
		} finally {
			cursor.close();
		}
	}

	public void insertOrReplaceLastestMessageId(int messageId) {
		db.execSQL("INSERT OR REPLACE INTO " + TABLENAME + " (_id, MESSAGE_ID) VALUES (1, ?)",
				new Object[] { messageId });
	}
}
