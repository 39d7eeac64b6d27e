/*
 * Defines the greenDAO schema of the IM database. The three table DAOs are created, dropped and
 * registered together, and sessions hand them out. An OpenHelper opens the database file and
 * creates the tables on first open. DevOpenHelper answers a version change by dropping and
 * recreating the tables, which loses their rows. A DaoMaster wraps the open database, and each
 * newSession call gives a DaoSession over it.
 */
package com.cytavo.official.cache.im.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * The IM database of an account: chat partners' profiles, conversations and the poll cursor.
 * MMessageDao keeps the messages in the same file, one table per chat partner.
 */
public class DaoMaster extends AbstractDaoMaster {

	/**
	 * This number is handed to both SQLiteOpenHelper and greenDAO; raising it makes DevOpenHelper
	 * wipe the three tables on the next open.
	 */
	public static final int SCHEMA_VERSION = 1;

	/**
	 * Only these three tables are covered; the per-partner message tables are neither created nor
	 * dropped by this method or by dropAllTables.
	 */
	public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
		ProfileDao.createTable(db, ifNotExists);
		MConversationDao.createTable(db, ifNotExists);
		MLastestMessageIdDao.createTable(db, ifNotExists);
	}

	public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
		ProfileDao.dropTable(db, ifExists);
		MConversationDao.dropTable(db, ifExists);
		MLastestMessageIdDao.dropTable(db, ifExists);
	}

	public static abstract class OpenHelper extends SQLiteOpenHelper {

		public OpenHelper(Context context, String name, CursorFactory factory) {
			super(context, name, factory, SCHEMA_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			createAllTables(db, false);
		}
	}

	/** Drops all tables on a schema upgrade. */
	public static class DevOpenHelper extends OpenHelper {

		public DevOpenHelper(Context context, String name, CursorFactory factory) {
			super(context, name, factory);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			dropAllTables(db, true);
			onCreate(db);
		}
	}

	public DaoMaster(SQLiteDatabase db) {
		super(db, SCHEMA_VERSION);
		registerDaoClass(ProfileDao.class);
		registerDaoClass(MConversationDao.class);
		registerDaoClass(MLastestMessageIdDao.class);
	}

	@Override
	public DaoSession newSession() {
		return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
	}

	@Override
	public DaoSession newSession(IdentityScopeType type) {
		return new DaoSession(db, type, daoConfigMap);
	}
}
