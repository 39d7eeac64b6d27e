/*
 * Stores instant messages in SQLite, with one table per user id named "msg_<id>" inside a database
 * file named after the current account. A lazily created singleton is handed out by getInstance,
 * and clearMMessageDao closes it. Nearly every public method follows the same steps: open the
 * writable database, call checkTable so the per-user table exists, then run its query, insert,
 * update or delete. Rows are turned into MMessage objects and back by getContentValuesFromEntity
 * and readFromCursor, and message content is stored as JSON text. readFromCursor reads columns by
 * position, so the column order in MESSAGE_ALL_CULUMS matters.
 */
package com.cytavo.official.cache.im.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.cache.im.model.MFriend;
import com.cytavo.official.cache.im.model.MMessage;
import com.cytavo.official.cache.im.util.GsonUtils;
import com.cytavo.official.log.CrashHandler;
import com.google.gson.JsonObject;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.ArrayList;

/**
 * IM消息操作类
 */
public class MMessageDao extends DaoMaster.DevOpenHelper {
	/**
	 * Shared instance, created by getInstance and reset to null by clearMMessageDao; both are
	 * static synchronized, so they lock the same class monitor.
	 */
	private static MMessageDao instance = null;

	/**
	 * Column names, which must match the CREATE TABLE text in checkTable.
	 */
	private static final String CREATE_DATE = "createDate";
	private static final String MSG_ID = "msgId";
	private static final String MSG_TYPE = "msgType";
	private static final String FROM_ID = "fromId";
	private static final String TO_ID = "toId";
	private static final String CONTENT = "content";
	private static final String STATUS = "status";
	private static final String READ_STATUS = "readStatus";
	private static final String CONVERSATION_ID = "conversationId";
	private static final String SHOW_TIME = "showTime";
	private static final String ARRIVED_TIME = "arrivedTime";

	/**
	 * Projection used by every entity query; readFromCursor reads indices 0 to 11 in this exact
	 * order, with index 0 ("_id") becoming sqliteId.
	 */
	private String[] MESSAGE_ALL_CULUMS = new String[] { "_id", CREATE_DATE,
			MSG_ID, MSG_TYPE, FROM_ID, TO_ID, CONTENT, STATUS, READ_STATUS,
			CONVERSATION_ID, SHOW_TIME, ARRIVED_TIME };

	public MMessageDao(Context context) {
		// The database file name is built once, from the account value at construction plus ".db".
		// A later account change only takes effect after clearMMessageDao and a new getInstance.
		super(context, CytavoApp.getInstance().getAccount() + ".db", null);
	}

	/**
	 * Counts sqlite_master entries of type table with exactly this name; count(*) yields one row,
	 * so result is true when that count is above zero. The cursor is closed even if the query
	 * throws.
	 */
	private boolean isTableExist(SQLiteDatabase db, String tableName) {
		boolean result = false;
		Cursor cursor = null;
		try {
			String sql = "select count(*) as c from Sqlite_master where type ='table' and name ='"
					+ tableName + "' ";
			cursor = NBSSQLiteInstrumentation.rawQuery(db, sql, null);
			if (cursor.moveToNext()) {
				int count = cursor.getInt(0);
				if (count > 0) {
					result = true;
				}
			}

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;
	}

	/**
	 * Returns false for a null name without touching the database; otherwise creates the table
	 * when it is missing and returns true.
	 */
	private boolean checkTable(SQLiteDatabase database, String tablename) {
		if (tablename == null) {
			return false;
		}
		if (!isTableExist(database, tablename)) {
			// Schema order matches MESSAGE_ALL_CULUMS; _id autoincrements and becomes
			// MMessage.sqliteId, separate from the msgId column.
			NBSSQLiteInstrumentation.execSQL(database, "CREATE TABLE IF NOT EXISTS "
					+ tablename
					+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ "createDate INTEGER, msgId INTEGER, msgType INTEGER, fromId INTEGER, toId INTEGER, content TEXT, status INTEGER, readStatus INTEGER, conversationId TEXT, showTime INTEGER, arrivedTime INTEGER );");
		}
		return true;
	}

	/**
	 * 获得MMessageDao对象
	 */
	public static synchronized MMessageDao getInstance() {
		// Synchronized lazy creation, so concurrent first calls build only one helper.
		if (instance == null) {
			instance = new MMessageDao(CytavoApp.getInstance()
					.getApplicationContext());
		}
		return instance;
	}

	public static synchronized void clearMMessageDao() {
		if (instance != null) {
			// Closes the helper's database and drops the reference, so the next getInstance opens
			// the file for whatever account is current then.
			instance.close();
		}
		instance = null;
	}

	/**
	 * 插入IM消息
	 */
	public synchronized MMessage insert(MMessage message, int user_id) {
		SQLiteDatabase db = getWritableDatabase();
		checkTable(db, getTalbeName(user_id));
		String TABLE = getTalbeName(user_id);
		ContentValues values = getContentValuesFromEntity(message);
		// The row id returned by the insert call is stored back on the passed message, which later
		// update and delete calls use as their key.
		message.sqliteId = NBSSQLiteInstrumentation.insert(db, TABLE, null,
				values);
		return message;
	}

	/**
	 * 获取所有消息
	 */
	public ArrayList<MMessage> loadAll(int user_id) {
		SQLiteDatabase db = getWritableDatabase();
		checkTable(db, getTalbeName(user_id));
		Cursor cursor = null;
		ArrayList<MMessage> list = new ArrayList<MMessage>();
		try {
			String TABLE = getTalbeName(user_id);
			String[] PROJECTION = MESSAGE_ALL_CULUMS;
			// No ORDER BY, so rows come back in whatever order SQLite returns them. If an
			// exception occurs, it is logged and the rows read so far are still returned.
			cursor = NBSSQLiteInstrumentation.query(db, TABLE, PROJECTION,
					null, null, null, null, null);
			while (cursor.moveToNext()) {
				list.add(readFromCursor(cursor));
			}
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		} finally {
			closeCursor(cursor);
		}

		return list;
	}

	/**
	 * 更新IM消息
	 */
	public synchronized void update(MMessage message, int user_id) {
		SQLiteDatabase db = getWritableDatabase();
		checkTable(db, getTalbeName(user_id));
		String TABLE = getTalbeName(user_id);
		ContentValues values = getContentValuesFromEntity(message);
		// Rewrites every column from the entity, matched by sqliteId; if no row has that _id,
		// nothing changes.
		String whereClause = "_id=?";
		String[] whereArgs = new String[] { String.valueOf(message.sqliteId) };
		NBSSQLiteInstrumentation.update(db, TABLE, values, whereClause,
				whereArgs);
	}

	/**
	 * 更新IM消息
	 */
	public synchronized void updateStatus(long sqlite_Id, int status, int user_id) {
		SQLiteDatabase db = getWritableDatabase();
		checkTable(db, getTalbeName(user_id));
		ContentValues values = new ContentValues();
		// Only the status column changes; the other columns keep their stored values.
		values.put(STATUS, status);

		String TABLE = getTalbeName(user_id);
		String whereClause = "_id=?";
		String[] whereArgs = new String[] { String.valueOf(sqlite_Id) };
		NBSSQLiteInstrumentation.update(db, TABLE, values, whereClause,
				whereArgs);
	}

	/**
	 * 更新IM消息
	 */
	public synchronized void updateContent(long sqlite_Id, String content,
			int user_id) {
		SQLiteDatabase db = getWritableDatabase();
		checkTable(db, getTalbeName(user_id));
		ContentValues values = new ContentValues();
		// Only the content column changes; the caller passes content already serialized as JSON
		// text.
		values.put(CONTENT, content);

		String TABLE = getTalbeName(user_id);
		String whereClause = "_id=?";
		String[] whereArgs = new String[] { String.valueOf(sqlite_Id) };
		NBSSQLiteInstrumentation.update(db, TABLE, values, whereClause,
				whereArgs);
	}

	/**
	 * 通过contentType=17，更新所有好友认证消息的状态
	 */
	public synchronized void updateContentFriend(int fromId, int status) {
		// from_id chooses both the table (msg_<fromId>) and the fromId filter, so only that user's
		// table is scanned.
		ArrayList<MMessage> updateList = queryByContentTypeAndFromId(17,
				fromId);

		if (updateList != null && !updateList.isEmpty()) {
			for (MMessage mMessage : updateList) {
				MFriend friend = mMessage.getContent(MFriend.class);
				// Only entries still at status 0 are changed, so entries that already hold a
				// status keep it. updateContent is also synchronized, but Java monitors are
				// reentrant, so the nested call does not block.
				if (friend.status == 0) {
					friend.status = status;
					updateContent(mMessage.sqliteId,
							GsonUtils.toJson(friend), fromId);
				}
			}
		}
	}

	/**
	 * 更新IM消息
	 */
	public synchronized void updateStatusAndArrivedtimeAndId(long sqlite_Id,
			int status, long arrivedTime, int itemId, int user_id) {
		SQLiteDatabase db = getWritableDatabase();
		checkTable(db, getTalbeName(user_id));
		ContentValues values = new ContentValues();
		// The three columns go into a single UPDATE, so a row never has one of them changed
		// without the others.
		values.put(STATUS, status);
		values.put(ARRIVED_TIME, arrivedTime);
		values.put(MSG_ID, itemId);

		String TABLE = getTalbeName(user_id);
		String whereClause = "_id=?";
		String[] whereArgs = new String[] { String.valueOf(sqlite_Id) };
		NBSSQLiteInstrumentation.update(db, TABLE, values, whereClause,
				whereArgs);
	}

	/**
	 * 倒序查询中心判断连接最后一条数据id</br>
	 */
	public MMessage queryLastestMessageCenterLink(int user_id) {
		SQLiteDatabase db = getWritableDatabase();
		checkTable(db, getTalbeName(user_id));
		MMessage message = null;
		Cursor cursor = null;
		MMessage resultMessage = null;
		try {
			String TABLE = getTalbeName(user_id);
			String[] PROJECTION = MESSAGE_ALL_CULUMS;
			// Excludes msgType 21, then takes the last row of the cursor. The message is returned
			// only if that row's msgType is 22. Example: stored types [5, 22, 21] give 22 as the
			// last kept row, so it is returned; [22, 5] give 5, so the result is null.
			String whereClause = "msgType" + "<>?";
			String[] whereArgs = new String[] { String.valueOf(21) };
			cursor = NBSSQLiteInstrumentation.query(db, TABLE, PROJECTION,
					whereClause, whereArgs, null, null, null);
			if (cursor != null && cursor.moveToLast()) {
				message = readFromCursor(cursor);
				if (message == null) {
					return null;
				}
				if (message.msgType == 22) {
					resultMessage = message;
				}
			}
		} finally {
			closeCursor(cursor);
		}

		return resultMessage;
	}

	/**
	 * 查询最后的信息
	 */
	public synchronized MMessage queryLastestMessage(int user_id) {
		// Returns null at once for an empty table, which also keeps the first LIMIT offset from
		// being -1.
		int totalCount = queryTotalCount(user_id);
		if (totalCount == 0) {
			return null;
		}
		SQLiteDatabase db = getWritableDatabase();
		checkTable(db, getTalbeName(user_id));

		Cursor cursor = null;
		int count = totalCount;
		// 从最后一条开始向前逐条查找
		do {
			try {
				String TABLE = getTalbeName(user_id);
				String[] PROJECTION = MESSAGE_ALL_CULUMS;
				// SQLite "offset,count" form: with totalCount 10 the first try is "9,1", the 10th
				// row. If nothing comes back, count drops to 9 and "8,1" is tried, and so on until
				// count reaches 0.
				String limit = String.valueOf(count - 1) + "," + String.valueOf(1);
				cursor = NBSSQLiteInstrumentation.query(db, TABLE, PROJECTION,
						null, null, null, null, null, limit);
				if (cursor.moveToNext()) {
					return readFromCursor(cursor);
				} else {
					count--;
				}
			} finally {
				closeCursor(cursor);
			}
		} while (count > 0);

		return null;
	}

	/**
	 * 查询消息总个数
	 */
	public int queryTotalCount(int user_id) {
		SQLiteDatabase db = getWritableDatabase();
		checkTable(db, getTalbeName(user_id));

		Cursor cursor = null;
		try {
			String TABLE = getTalbeName(user_id);
			String[] PROJECTION = MESSAGE_ALL_CULUMS;
			// Counts by loading the full projection and asking the cursor for its size. Exceptions
			// propagate to the caller after the cursor is closed.
			cursor = NBSSQLiteInstrumentation.query(db, TABLE, PROJECTION,
					null, null, null, null, null);
			return cursor.getCount();
		} finally {
			closeCursor(cursor);
		}

	}

	/**
	 * 查询未读消息个数
	 */
	public int queryUnreadCount(int user_id) {
		SQLiteDatabase db = getWritableDatabase();
		checkTable(db, getTalbeName(user_id));

		Cursor cursor = null;
		int count = 0;
		try {
			StringBuilder sb = null;
			sb = new StringBuilder();
			// Counts rows whose readStatus is 0. Any exception is logged and 0 is returned.
			sb.append("select count(*) from ")
					.append(getTalbeName(user_id))
					.append(" where readStatus = 0");
			cursor = NBSSQLiteInstrumentation.rawQuery(db, sb.toString(), null);
			if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
				count = cursor.getInt(0);
			}
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
		}
		return count;
	}

	/**
	 * 按数量查询
	 * 
	 * @param offset
	 * @param limitCount
	 */
	public ArrayList<MMessage> query(int offset, int limitCount, int user_id) {
		SQLiteDatabase db = getWritableDatabase();
		checkTable(db, getTalbeName(user_id));

		Cursor cursor = null;
		ArrayList<MMessage> list = new ArrayList<MMessage>();
		try {
			String TABLE = getTalbeName(user_id);
			String[] PROJECTION = MESSAGE_ALL_CULUMS;
			// Paging with SQLite's "offset,count" LIMIT: offset 20 and limitCount 10 give the 21st
			// to 30th rows in the order SQLite returns them. Exceptions propagate.
			String limit = String.valueOf(offset) + "," + String.valueOf(limitCount);
			cursor = NBSSQLiteInstrumentation.query(db, TABLE, PROJECTION,
					null, null, null, null, null, limit);
			while (cursor.moveToNext()) {
				list.add(readFromCursor(cursor));
			}
		} finally {
			closeCursor(cursor);
		}
		return list;
	}

	/**
	 * 按消息类型查询消息
	 */
	public ArrayList<MMessage> queryByContentType(int msgtype, int user_id) {
		SQLiteDatabase db = getWritableDatabase();
		checkTable(db, getTalbeName(user_id));
		Cursor cursor = null;
		ArrayList<MMessage> list = new ArrayList<MMessage>();
		try {
			String TABLE = getTalbeName(user_id);
			String[] PROJECTION = MESSAGE_ALL_CULUMS;
			// Rows of one msgType; on an exception it logs and returns the rows collected so far.
			String selection = MSG_TYPE + "=?";
			String[] selectionArgs = new String[] { String.valueOf(msgtype) };
			cursor = NBSSQLiteInstrumentation.query(db, TABLE, PROJECTION,
					selection, selectionArgs, null, null, null);
			while (cursor.moveToNext()) {
				list.add(readFromCursor(cursor));
			}
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
		}

		return list;
	}

	/**
	 * 按消息类型查询消息
	 */
	public ArrayList<MMessage> queryByContentTypeAndFromId(int msgtype,
			int from_id) {
		SQLiteDatabase db = getWritableDatabase();
		checkTable(db, getTalbeName(from_id));
		Cursor cursor = null;
		ArrayList<MMessage> list = new ArrayList<MMessage>();
		try {
			String TABLE = getTalbeName(from_id);
			String[] PROJECTION = MESSAGE_ALL_CULUMS;
			// Both conditions must hold: the row's fromId equals from_id and its msgType equals
			// msgtype.
			String selection = FROM_ID + "=? and " + MSG_TYPE + "=?";
			String[] selectionArgs = new String[] { String.valueOf(from_id),
					String.valueOf(msgtype) };
			cursor = NBSSQLiteInstrumentation.query(db, TABLE, PROJECTION,
					selection, selectionArgs, null, null, null);
			while (cursor.moveToNext()) {
				list.add(readFromCursor(cursor));
			}
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
		}

		return list;
	}

	/**
	 * 删除指定消息
	 * 
	 * @param messageId
	 */
	public void deleteById(long messageId, int user_id) {
		SQLiteDatabase db = getWritableDatabase();
		checkTable(db, getTalbeName(user_id));
		String TABLE = getTalbeName(user_id);
		// Matches on the local _id (sqliteId), not on msgId.
		String whereClause = "_id=?";
		String[] whereArgs = new String[] { String.valueOf(messageId) };
		NBSSQLiteInstrumentation.delete(db, TABLE, whereClause, whereArgs);
	}

	public void deleteTable(int user_id) {
		SQLiteDatabase db = getWritableDatabase();
		// Empties the table but keeps it; if the table is absent, nothing is done, and unlike the
		// other methods it does not create the table.
		if (isTableExist(db, getTalbeName(user_id))) {
			String TABLE = getTalbeName(user_id);
			NBSSQLiteInstrumentation.delete(db, TABLE, null, null);
		}
	}

	public void deleteAllTable() {

		SQLiteDatabase db = getWritableDatabase();
		// Drops every table returned by getMessageTableList; if that lookup fails and returns
		// null, nothing is dropped. Later calls recreate tables through checkTable.
		ArrayList<String> tableNames = getMessageTableList(db);
		if (tableNames != null) {
			for (int i = 0; i < tableNames.size(); i++) {
				String sql = "DROP TABLE IF EXISTS " + tableNames.get(i);
				NBSSQLiteInstrumentation.execSQL(db, sql);
			}
		}
	}

	/**
	 * 查询最后的显示时间信息
	 */
	public MMessage queryLastestShowTimeMessage(int user_id) {
		SQLiteDatabase db = getWritableDatabase();
		checkTable(db, getTalbeName(user_id));
		Cursor cursor = null;
		MMessage message = null;
		try {
			String TABLE = getTalbeName(user_id);
			String[] PROJECTION = MESSAGE_ALL_CULUMS;
			// Keeps only rows whose showTime is 1 and takes the last one in the cursor. Returns
			// null when there are none, or after logging an exception.
			String selection = SHOW_TIME + "=?";
			String[] selectionArgs = new String[] { String.valueOf(1) };
			cursor = NBSSQLiteInstrumentation.query(db, TABLE, PROJECTION,
					selection, selectionArgs, null, null, null);
			if (cursor.moveToLast()) {
				message = readFromCursor(cursor);
			}
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
		}
		return message;
	}

	/**
	 * 将MMessage数据封装为ContentValues
	 * 
	 * @param message
	 */
	private ContentValues getContentValuesFromEntity(MMessage message) {
		// _id is left out, so an insert gets a fresh autoincrement id and an update never changes
		// the key. content is serialized to JSON through GsonUtils.
		ContentValues values = new ContentValues();
		values.put(CREATE_DATE, message.createDate);
		values.put(MSG_ID, message.id);
		values.put(MSG_TYPE, message.msgType);
		values.put(FROM_ID, message.fromUid);
		values.put(TO_ID, message.toUid);
		values.put(CONTENT, GsonUtils.toJson(message.content));
		values.put(STATUS, message.status);
		values.put(READ_STATUS, message.readStatus);
		values.put(CONVERSATION_ID, message.conversationId);
		values.put(SHOW_TIME, message.showTime);
		values.put(ARRIVED_TIME, message.arrivedTime);
		return values;
	}

	/**
	 * 将数据封装为MMessage数据
	 * 
	 * @param c
	 */
	private MMessage readFromCursor(Cursor c) {
		// Reads by position, so the cursor must come from a query using MESSAGE_ALL_CULUMS;
		// content is parsed back into a JsonObject.
		MMessage message = new MMessage();
		message.sqliteId = c.getLong(0);
		message.createDate = c.getLong(1);
		message.id = c.getInt(2);
		message.msgType = c.getInt(3);
		message.fromUid = c.getInt(4);
		message.toUid = c.getInt(5);
		message.content = GsonUtils.parse(c.getString(6), JsonObject.class);
		message.status = c.getInt(7);
		message.readStatus = c.getInt(8);
		message.conversationId = c.getString(9);
		message.showTime = c.getInt(10);
		message.arrivedTime = c.getLong(11);
		return message;
	}

	private void closeCursor(Cursor cursor) {
		if (cursor != null) {
			cursor.close();
		}
	}

	String getTalbeName(int user_id) {
		// Example: user id 42 gives table "msg_42".
		String tablename = "msg_" + user_id;
		return tablename;
	}

	/**
	 * Static so it only needs a database handle. Returns an empty list when no table matches and
	 * null after logging an exception. The moveToFirst check followed by the moveToNext loop adds
	 * each row once.
	 */
	public static ArrayList<String> getMessageTableList(SQLiteDatabase db) {
		ArrayList<String> result = new ArrayList<String>();
		Cursor c = null;
		try {
			c = NBSSQLiteInstrumentation.rawQuery(db, "select name from sqlite_master where type=\"table\" and name like \"msg_%\"", null);
			if (c.moveToFirst()) {
				result.add(c.getString(0));
				while (c.moveToNext()) {
					result.add(c.getString(0));
				}
			}
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			result = null;
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return result;
	}

	/**
	 * 按消息类型删除消息
	 */
	public void deleteByContentType(int userId, int msgtype) {
		SQLiteDatabase db = getWritableDatabase();
		checkTable(db, getTalbeName(userId));
		String TABLE = getTalbeName(userId);
		// Removes every row of the given msgType from that user's table.
		String whereClause = MSG_TYPE + "=?";
		String[] whereArgs = new String[] { String.valueOf(msgtype) };
		NBSSQLiteInstrumentation.delete(db, TABLE, whereClause, whereArgs);
	}

	public boolean isContainsByMessageId(int userId, int messageId) {
		SQLiteDatabase db = getWritableDatabase();
		checkTable(db, getTalbeName(userId));

		Cursor cursor = null;
		try {
			String TABLE = getTalbeName(userId);
			String[] PROJECTION = MESSAGE_ALL_CULUMS;
			// Matches the msgId column (MMessage.id), not sqliteId. Returns true on the first
			// match; returns false when there is none or after logging an exception.
			String selection = MSG_ID + "=?";
			String[] selectionArgs = new String[] { String.valueOf(messageId) };
			cursor = NBSSQLiteInstrumentation.query(db, TABLE, PROJECTION,
					selection, selectionArgs, null, null, null);
			if (cursor != null && cursor.moveToNext()) {
				return true;
			}
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		} finally {
			closeCursor(cursor);
		}
		return false;
	}
}
