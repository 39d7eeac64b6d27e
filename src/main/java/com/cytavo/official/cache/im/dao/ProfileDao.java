/*
 * Maps MProfile objects to rows of the PROFILE SQLite table for the greenDAO framework.
 * createTable and dropTable manage the schema, bindValues copies an entity's seven fields into a
 * prepared statement, and the readEntity and readKey methods read a row back from a cursor
 * starting at a given column offset. Column positions must agree in four places: the Properties
 * ordinals, the column order in createTable, the 1-based bind indexes and the offset-based cursor
 * reads. UID is the primary key, and after an insert the new row id is written back into the
 * entity.
 */
package com.cytavo.official.cache.im.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.cytavo.official.cache.im.model.MProfile;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table PROFILE. */
public class ProfileDao extends AbstractDao<MProfile, Long> {

	/**
	 * Both createTable and dropTable build their SQL from this name, which is quoted in single
	 * quotes there.
	 */
	public static final String TABLENAME = "PROFILE";

	/**
	 * Properties of entity MProfile.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * The true flag marks UID as the primary key; ordinal 0 pairs with bind index 1 and cursor
		 * column offset + 0.
		 */
		public final static Property UId = new Property(0, Long.class, "uId", true, "UID");
		public final static Property Name = new Property(1, String.class, "name", false, "NAME");
		public final static Property Avatar = new Property(2, String.class, "avatar", false, "AVATAR");
		public final static Property SchoolOrCorp = new Property(3, String.class, "schoolOrCorp", false, "SCHOOL_CORP");
		public final static Property MajorOrPosition = new Property(4, String.class, "majorOrPosition", false, "MAJOR_POSITION");
		public final static Property UserType = new Property(5, String.class, "userType", false, "USER_TYPE");
		public final static Property IsOperAccount = new Property(6, String.class, "isOperAccount", false, "IS_OPENACCOUNT");
	};

	public ProfileDao(DaoConfig config) {
		super(config);
	}
	
	public ProfileDao(DaoConfig config, AbstractDaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS 'PROFILE' (...), so
		// an existing table is left alone; with false, execSQL fails if the table is already
		// there.
		String constraint = ifNotExists? "IF NOT EXISTS ": "";
		// The column order below must match the Properties ordinals, because the reads and binds
		// locate each column by its position.
		NBSSQLiteInstrumentation.execSQL(db, "CREATE TABLE " + constraint + "'" + TABLENAME + "' (" + //
				"'UID' INTEGER PRIMARY KEY," + // 0: uId
				"'NAME' TEXT," + // 1: name
				"'AVATAR' TEXT," + // 2: avatar
				"'SCHOOL_CORP' TEXT," + // 3: schoolOrCorp
				"'MAJOR_POSITION' TEXT," + // 4: majorOrPosition
				"'USER_TYPE' INTEGER," + // 5: userType
				"'IS_OPENACCOUNT' INTEGER);"); // 6: isOperAccount
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		// For example, ifExists true gives DROP TABLE IF EXISTS 'PROFILE'; with false, dropping a
		// missing table makes execSQL fail.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
		NBSSQLiteInstrumentation.execSQL(db, sql);
	}

	/** @inheritdoc */
	@Override
	protected void bindValues(SQLiteStatement stmt, MProfile entity) {
		// Null fields are skipped below, so clearing first leaves their parameters NULL instead of
		// holding values from an entity bound earlier to the same reused statement.
		stmt.clearBindings();
 
		Integer uId = entity.getUid();
		if (uId != null) {
			// When uid is null the UID parameter stays NULL, and SQLite picks a rowid for this
			// INTEGER PRIMARY KEY on insert.
			stmt.bindLong(1, uId);
		}
 
		String name = entity.getName();
		if (name != null) {
			stmt.bindString(2, name);
		}
 
		String avatar = entity.getAvatar();
		if (avatar != null) {
			stmt.bindString(3, avatar);
		}
 
		String schoolOrCorp = entity.getSchoolOrCorp();
		if (schoolOrCorp != null) {
			stmt.bindString(4, schoolOrCorp);
		}
 
		String majorOrPosition = entity.getMajorOrPosition();
		if (majorOrPosition != null) {
			stmt.bindString(5, majorOrPosition);
		}
 
		Integer userType = entity.getUserType();
		if (userType != null) {
			stmt.bindLong(6, userType);
		}
 
		Integer isOperAccount = entity.getIsOperAccount();
		if (isOperAccount != null) {
			stmt.bindLong(7, isOperAccount);
		}
	}

	/**
	 * Builds a fresh entity from the row; offset allows these seven columns to start partway
	 * through a wider cursor.
	 */
	@Override
	protected MProfile readEntity(Cursor cursor, int offset) {
		MProfile entity = new MProfile();
		// A NULL in an integer column comes back as 0 rather than null, while NULL text columns
		// stay null.
		entity.setUid(cursor.isNull(offset + 0) ? 0 : cursor.getInt(offset + 0)); // uId
		entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)); // name
		entity.setAvatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)); // avatar
		entity.setSchoolOrCorp(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)); // schoolOrCorp
		entity.setMajorOrPosition(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4)); // majorOrPosition
		entity.setUserType(cursor.isNull(offset + 5) ? 0 : cursor.getInt(offset + 5)); // userType
		entity.setIsOperAccount(cursor.isNull(offset + 6) ? 0 : cursor.getInt(offset + 6)); // isOperAccount
		return entity;
	}
	 
	/**
	 * Unlike readEntity, a NULL UID is returned here as a null key, not 0.
	 */
	@Override
	protected Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}
	    
	/** @inheritdoc */
	@Override
	protected void readEntity(Cursor cursor, MProfile entity, int offset) {
		// Refills an existing entity in place with the same column-to-field mapping as the other
		// readEntity, so the two must be changed together.
		entity.setUid(cursor.isNull(offset + 0) ? 0 : cursor.getInt(offset + 0));
		entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setAvatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setSchoolOrCorp(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setMajorOrPosition(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setUserType(cursor.isNull(offset + 5) ? 0 : cursor.getInt(offset + 5));
		entity.setIsOperAccount(cursor.isNull(offset + 6) ? 0 : cursor.getInt(offset + 6));
	 }
	    
	/** @inheritdoc */
	@Override
	protected Long updateKeyAfterInsert(MProfile entity, long rowId) {
		// The rowId is narrowed to int for the entity, so an id above 2147483647 would be stored
		// wrapped, while the returned key keeps the full long.
		entity.setUid((int)rowId);
		return rowId;
	}
	    
	/** @inheritdoc */
	@Override
	protected Long getKey(MProfile entity) {
		// A null entity yields a null key; otherwise the int uid is widened to long.
		if(entity != null) {
			return (long) entity.getUid();
		} else {
			return null;
		}
	}

	/** @inheritdoc */
	@Override    
	protected boolean isEntityUpdateable() {
		// Returning true allows greenDAO to update existing rows for this entity.
		return true;
	}
	
}
