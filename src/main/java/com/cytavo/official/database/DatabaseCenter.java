/*
 * Wraps the app's SQLite database, opened through DatabaseHelper, for the current user row and two
 * read-marker tables. Every method opens its own connection and closes it, along with any cursor,
 * in a finally block, catching exceptions, logging them through CrashHandler and returning a
 * default instead of throwing. The UserTable inner class inserts, updates, reads and clears user
 * rows, and falls back to a User cached by DataCacheManager under id 0 when a read finds no row or
 * fails. Each mark method runs the matching is-read query first, so an id is inserted at most once
 * per check.
 */
package com.cytavo.official.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cytavo.official.bean.User;
import com.cytavo.official.cache.DataCacheManager;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.util.AppLogger;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.ArrayList;

/**
 * 
 * @Description 数据库访问数据的封装
 */
public class DatabaseCenter {

	public static final int DEFAULT_VALUE = 0;

	private static final String TAG = "DatabaseCenter";

	private static final String GUANZHU_INFO_TABLE = "guanzhu_info"; // 保存数据表的名称

	private static final String COLLECT_INFO_TABLE = "colect_info"; // 收藏 保存数据表的名称

	private static final String STRATEGY_COLLECT_INFO_TABLE = "strategy_colect_info"; // 收藏 攻略 保存数据表的名称

	/**
	 * Source of a fresh readable or writable connection for each method; every caller closes it
	 * itself through closeDatabase.
	 */
	private DatabaseHelper databaseHelper; // 数据库帮助对象

	/**
	 * Passed to DataCacheManager.getInstance for the cache fallback used by UserTable.
	 */
	protected Context context;

	/**
	 * 构造方法
	 * 
	 * @param context
	 */
	public DatabaseCenter(Context context) {
		// 初始化数据库
		databaseHelper = new DatabaseHelper(context);
		this.context = context;
	}

	/**
	 * Returns a new UserTable on every call, so its synchronized methods lock only that instance,
	 * not one shared by all callers.
	 */
	public UserTable getUserTable() {
		return new UserTable();
	}

	/**
	 * Operations on the user table; as an inner class it reaches the outer databaseHelper, context
	 * and close helpers.
	 */
	public class UserTable {

		/**
		 * Inserts one row built by User.getUserValues and returns false when the insert reports -1
		 * or throws.
		 */
		public synchronized boolean insertUser(User user) {

			boolean flag = true;
			SQLiteDatabase db = null;
			try {
				db = databaseHelper.getWritableDatabase();

				ContentValues values = User.getUserValues(user);

				// Routes the call through the NBSSQLiteInstrumentation wrapper when db is a
				// SQLiteDatabase, which its declared type makes true for any non-null value.
				long num = db instanceof SQLiteDatabase
						? NBSSQLiteInstrumentation.insert(db,
								"user", null, values)
						: db.insert("user", null, values);
				if (num == -1) {
					flag = false;
				}
			} catch (Exception e) {
				CrashHandler.saveCrashLog(e);
				// On failure the user is kept in DataCacheManager with cache id 0, the id
				// queryUser reads back when the table gives nothing.
				user.setCacheId(0);
				DataCacheManager.getInstance(context).saveOrUpdate(User.class, user);
				flag = false;
			} finally {
				// closeCursor ignores null, so only the database is actually closed here.
				closeCursor(null);
				closeDatabase(db);
			}
			return flag;
		}

		/**
		 * Deletes every user row and then the User cache, so a later queryUser with no row and no
		 * cache returns an empty User; if the delete throws, the cache is left in place.
		 */
		public void clearUsers() {
			SQLiteDatabase db = null;
			try {
				db = databaseHelper.getWritableDatabase();
				if(db instanceof SQLiteDatabase){
					NBSSQLiteInstrumentation.delete(db,"user",null,null);
				}else{
					db.delete("user", null, null);
				}
				DataCacheManager.getInstance(context).clearTableDataCache(User.class);
			} catch (Exception e) {
				CrashHandler.saveCrashLog(e);
				e.printStackTrace();
			} finally {
				closeDatabase(db);
			}
		}

		/**
		 * @Description: 查询当前用户信息，数据库中没有时从缓存读取
		 * @return
		 */
		public User queryUser() {
			// Starts from an empty User so the method never returns null: it is replaced only by a
			// non-null cached copy.
			User user = new User();

			Cursor cursor = null;
			SQLiteDatabase db = null;
			try {
				// 打开只读数据库
				db = databaseHelper.getReadableDatabase();
				if(db instanceof SQLiteDatabase){
					cursor = NBSSQLiteInstrumentation.query(db,"user", null, null, null, null,
							null, null);
				}else{
					cursor = db.query("user", null, null, null, null, null,
							null);
				}

				// Only the first row is read; with no row the cache entry with id 0, written by
				// insertUser's failure path, is used instead.
				if (cursor != null && cursor.getCount() > 0) {
					cursor.moveToFirst();
					user.setUserId(cursor.getString(cursor
							.getColumnIndex("uid")));
					user.setEmail(cursor.getString(cursor
							.getColumnIndex("email")));
					user.setUserName(cursor.getString(cursor
							.getColumnIndex("name")));
					user.setMobile(cursor.getString(cursor
							.getColumnIndex("mobile")));
					user.setAvatar(cursor.getString(cursor
							.getColumnIndex("avatar_30")));
					user.setSchoolName(cursor.getString(cursor
							.getColumnIndex("school_name")));
					user.setMajor(cursor.getInt(cursor
							.getColumnIndex("major")));
					user.setStartDate(cursor.getLong(cursor
							.getColumnIndex("start_date")));
					user.setMajorName(cursor.getString(cursor
							.getColumnIndex("major_name")));
					user.setShenFen(cursor.getString(cursor
							.getColumnIndex("shenfen")));
					user.setDegree(cursor.getInt(cursor
							.getColumnIndex("degree")));
					user.setUserType(cursor.getInt(cursor
							.getColumnIndex("userType")));
					// setUserId runs a second time here, so the returned User carries the user_id
					// column value rather than uid.
					user.setUserId(cursor.getString(cursor
							.getColumnIndex("user_id")));
					user.setT(cursor.getString(cursor.getColumnIndex("t")));
					user.setIdentity(cursor.getInt(cursor
							.getColumnIndex("indentity")));
					user.setCorpName(cursor.getString(cursor
							.getColumnIndex("corp_name")));
					user.setPosition(cursor.getString(cursor
							.getColumnIndex("position")));
					user.setSex(cursor.getInt(cursor.getColumnIndex("sex")));
					user.setPositionIndustry(cursor.getInt(cursor
							.getColumnIndex("positionIndustry")));
					user.setPositionIndustryName(cursor.getString(cursor
							.getColumnIndex("positionIndustryName")));

				} else {
					User cacheData = DataCacheManager
							.getInstance(context).selectByID(User.class, 0);

					if (cacheData != null) {
						user = cacheData;
					}
				}
			} catch (Exception e) {
				// Any exception, including one while reading columns, also falls back to the
				// cached User with id 0, leaving the User as filled so far if no cache entry
				// exists.
				CrashHandler.saveCrashLog(e);
				User cacheData = DataCacheManager.getInstance(context)
						.selectByID(User.class, 0);
				if (cacheData != null) {
					user = cacheData;
				}
			} finally {
				closeCursor(cursor);
				closeDatabase(db);
			}
			return user;
		}

		/**
		 * @Description: 根据uid修改用户的信息
		 * @param user
		 * @param uid
		 * @return
		 */
		public boolean updateUser(User user, String uid) {
			// Overwrites every column given by User.getUserValues on rows whose uid equals the
			// argument; a uid matching no row still gives true, since only a -1 result or an
			// exception yields false.
			boolean flag = true;
			SQLiteDatabase db = null;
			try {
				db = databaseHelper.getWritableDatabase();
				ContentValues values = User.getUserValues(user);
				String sql = "uid=?";
				String[] selectionArgs = { uid };
				long num = db instanceof SQLiteDatabase
						? NBSSQLiteInstrumentation.update(db,
								"user", values, sql, selectionArgs)
						: db.update("user", values, sql, selectionArgs);

				if (num == -1) {
					flag = false;
				}
			} catch (Exception e) {
				CrashHandler.saveCrashLog(e);
				e.printStackTrace();
				flag = false;
			} finally {
				closeDatabase(db);
			}
			return flag;
		}

		/**
		 * @Description: 根据uid修改用户绑定的平台，列表以逗号拼接
		 * @param bindPlatformList
		 * @param uid
		 * @return
		 */
		public boolean updateBindPlatformList(
				ArrayList<Integer> bindPlatformList, String uid) {
			boolean flag = true;
			SQLiteDatabase db = null;
			try {
				db = databaseHelper.getWritableDatabase();
				StringBuffer sb = new StringBuffer();
				// Joins the ids with commas and no trailing comma, e.g. [3, 7, 9] gives "3,7,9"
				// and an empty list gives an empty string; a null list throws inside the try and
				// returns false.
				for (int i = 0; i < bindPlatformList.size(); i++) {
					if (i == bindPlatformList.size() - 1) {
						sb.append(bindPlatformList.get(i) + "");
					} else {
						sb.append(bindPlatformList.get(i) + ",");
					}
				}

				ContentValues values = new ContentValues();
				values.put("bind_platforms", sb.toString());

				String sql = "uid=?";
				String[] selectionArgs = { uid };

				long num = db instanceof SQLiteDatabase
						? NBSSQLiteInstrumentation.update(db,
								"user", values, sql, selectionArgs)
						: db.update("user", values, sql, selectionArgs);

				if (num == -1) {
					flag = false;
				}
			} catch (Exception e) {
				CrashHandler.saveCrashLog(e);
				e.printStackTrace();
				flag = false;
			} finally {
				closeDatabase(db);
			}
			return flag;
		}

		/**
		 * @Description: 根据uid修改用户绑定的平台
		 * @param bindPlatforms
		 * @param uid
		 * @return
		 */
		public boolean updateBindPlatforms(String bindPlatforms, String uid) {
			// Stores the string exactly as given, whereas updateBindPlatformList builds it from
			// ids; other columns of the row are untouched.
			boolean flag = true;
			SQLiteDatabase db = null;
			try {
				db = databaseHelper.getWritableDatabase();

				ContentValues values = new ContentValues();
				values.put("bind_platforms", bindPlatforms);

				String sql = "uid=?";
				String[] selectionArgs = { uid };

				long num = db instanceof SQLiteDatabase
						? NBSSQLiteInstrumentation.update(db,
								"user", values, sql, selectionArgs)
						: db.update("user", values, sql, selectionArgs);

				if (num == -1) {
					flag = false;
				}
			} catch (Exception e) {
				CrashHandler.saveCrashLog(e);
				e.printStackTrace();
				flag = false;
			} finally {
				closeDatabase(db);
			}
			return flag;
		}
	}

	/**
	 * 将当前已读取过的信息记录到数据库中去
	 * 
	 * @param _postion
	 */
	public void markPositionRead(String _postion) {
		// The cursor is never assigned here, so closeCursor in the finally block does nothing.
		Cursor cursor = null;
		SQLiteDatabase db = null;
		try {
			// The check opens and closes its own connection before the writable one below is
			// opened; an exception in it yields false and so leads to an insert attempt.
			if (isPositionRead(_postion)) {
				// 已读过
			} else {
				// 还未读过
				ContentValues values = new ContentValues();
				db = databaseHelper.getWritableDatabase();
				// 向数据库中添加一行数据--已读列表新增一项
				values.put("jid", _postion);
				if (db instanceof SQLiteDatabase) {
					NBSSQLiteInstrumentation.insert(db,
							"already_read_postion", null, values);
				} else {
					db.insert("already_read_postion", null, values);
				}
			}
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
			closeDatabase(db);
		}
	}

	/**
	 * 判断指定的信息在数据库中存不存在，即是否已经被阅读过了
	 * 
	 * @param _postion
	 * @return
	 */
	public synchronized boolean isPositionRead(String _postion) {
		// Returns true when at least one already_read_postion row has this jid; a null cursor or
		// any exception gives false.
		Cursor cursor = null;
		SQLiteDatabase mDb = null;
		try {
			mDb = databaseHelper.getReadableDatabase();
			String sql = "jid=?";

			String[] selectionArgs = { _postion };
			if (mDb instanceof SQLiteDatabase) {
				cursor = NBSSQLiteInstrumentation.query(
						mDb, "already_read_postion", null,
						sql, selectionArgs, null, null, null);
			} else {
				cursor = mDb.query("already_read_postion", null, sql,
						selectionArgs, null, null, null);
			}
			// The return inside try still runs the finally block, which closes the cursor and the
			// database.
			if (cursor != null) {
				if (cursor.getCount() > 0) {
					// 指定的信息已经在数据库中被标记为已读
					return true;
				} else {
					return false;
				}
			}
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			AppLogger.logInfo("DatabaseCenter", e.toString());
		} finally {
			closeCursor(cursor);
			closeDatabase(mDb);
		}
		// 默认不标记为已读
		return false;
	}

	/**
	 * 关闭数据库查询获取的Cursor
	 */
	private void closeCursor(Cursor cursor) {
		// Close failures are logged and swallowed so a finally block calling this never throws
		// from here.
		if (cursor != null && !cursor.isClosed()) {
			try {
				cursor.close();
			} catch (Exception e) {
				CrashHandler.saveCrashLog(e);
				e.printStackTrace();
			}
		}
	}

	/**
	 * 关闭数据库连接
	 */
	public void closeDatabase(SQLiteDatabase db) {
		// Null is ignored and close failures are logged rather than thrown, so finally blocks can
		// call it whether or not the open succeeded.
		if (db != null) {
			try {
				db.close();
			} catch (Exception e) {
				CrashHandler.saveCrashLog(e);
				e.printStackTrace();
			}
		}
	}

	/**
	 * 判断指定的信息在数据库中存不存在，即是否已经被阅读过了
	 * 
	 * @param recruitId
	 * @return
	 */
	public synchronized boolean isRecruitRead(String recruitId) {
		// Same lookup as isPositionRead, against the already_read table by recr_id.
		Cursor cursor = null;
		SQLiteDatabase mDb = null;
		try {
			mDb = databaseHelper.getReadableDatabase();
			String sql = "recr_id=?";

			String[] selectionArgs = { recruitId };
			if (mDb instanceof SQLiteDatabase) {
				cursor = NBSSQLiteInstrumentation.query(
						mDb, "already_read", null, sql,
						selectionArgs, null, null, null);
			} else {
				cursor = mDb.query("already_read", null, sql, selectionArgs,
						null, null, null);
			}
			if (cursor != null) {
				if (cursor.getCount() > 0) {
					// 指定的信息已经在数据库中被标记为已读
					return true;
				} else {
					return false;
				}
			}
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			AppLogger.logInfo("DatabaseCenter", e.toString());
		} finally {
			closeCursor(cursor);
			closeDatabase(mDb);
		}
		// 默认不标记为已读
		return false;
	}

	/**
	 * 将当前已读取过的信息记录到数据库中去
	 * 
	 * @param recruitId
	 */
	public void markRecruitRead(String recruitId) {
		Cursor cursor = null;
		SQLiteDatabase db = null;
		try {
			// Inserts recr_id only when isRecruitRead found no row; since that check returns false
			// on any exception, a failed check also leads to an insert attempt.
			if (isRecruitRead(recruitId)) {
				// 已读过
			} else {
				// 还未读过
				ContentValues values = new ContentValues();
				db = databaseHelper.getWritableDatabase();
				// 向数据库中添加一行数据--已读列表新增一项
				values.put("recr_id", recruitId);
				if (db instanceof SQLiteDatabase) {
					NBSSQLiteInstrumentation.insert(db,
							"already_read", null, values);
				} else {
					db.insert("already_read", null, values);
				}
			}
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			e.printStackTrace();
			AppLogger.logVerbose("Mydatabase", e.toString());
		} finally {
			closeCursor(cursor);
			closeDatabase(db);
		}
	}

}
