/*
 * Wraps one shared DatabaseHelper in generic ORMLite calls so callers can cache beans by class.
 * getInstance builds the single instance from the first Context it receives and ignores any
 * Context passed after that. Write paths create the class's table if needed before using it, while
 * the select methods query directly and return null when the query throws. Errors are printed or
 * swallowed rather than thrown, so callers see a skipped write, null or -1 instead of an
 * exception.
 */
package com.cytavo.official.cache;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

public class DataCacheManager {

	private static DataCacheManager mCacheManager = null;
	private DatabaseHelper mDatabaseHelper;

	private DataCacheManager(Context context) {
		mDatabaseHelper = new DatabaseHelper(context);
	}

	/**
	 * Synchronized so two threads making the first call cannot build two helpers.
	 */
	public static synchronized DataCacheManager getInstance(Context context) {
		if (mCacheManager == null) {
			mCacheManager = new DataCacheManager(context);
		}
		return mCacheManager;
	}

	/**
	 * With needClean set, the table is emptied first, so the list replaces the cached rows instead
	 * of adding to them. A null or empty list returns before this, so it never clears anything.
	 * The lock on this keeps the create, clear and insert steps of two calls to this method from
	 * interleaving.
	 */
	public <T> void insert(Class<T> classz, List<T> list, boolean needClean) {
		if (list == null || list.isEmpty())
			return;
		try {
			synchronized (this) {
				TableUtils.createTableIfNotExists(mDatabaseHelper.getConnectionSource(), classz);
				if (needClean) {
					TableUtils.clearTable(mDatabaseHelper.getConnectionSource(), classz);
				}

				// Rows are created one at a time, so if one fails, the rows already written stay
				// stored and the rest are skipped.
				Dao<T, Integer> dao = (Dao<T, Integer>) mDatabaseHelper.getDao(classz);
				for (T t : list) {
					dao.create(t);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public <T> void insert(T resultList, Class<T> classz) {
		if (resultList == null)
			return;
		try {
			TableUtils.createTableIfNotExists(mDatabaseHelper.getConnectionSource(), resultList
					.getClass());

			Dao<T, Integer> dao = (Dao<T, Integer>)mDatabaseHelper.getDao(classz);
			dao.create(resultList);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the DAO's deleted-row count, 0 for a null bean and -1 when SQL fails.
	 */
	public <T> int delete(T resultList, Class<T> classz) {
		try {
			if (resultList == null)
				return 0;
			TableUtils.createTableIfNotExists(mDatabaseHelper.getConnectionSource(), resultList
					.getClass());
			return mDatabaseHelper.getDao(classz).delete(resultList);
		} catch (SQLException e) {
			e.printStackTrace();
			return -1;
		}
	}

	public <T> void saveOrUpdate(Class<T> classz, T resultList) {
		if (resultList == null)
			return;
		try {
			TableUtils.createTableIfNotExists(mDatabaseHelper.getConnectionSource(), classz);
			// Inserts a new row, or overwrites the row that has the same id.
			mDatabaseHelper.getDao(classz).createOrUpdate(resultList);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public <T> List<T> selectAll(Class<T> classz) {
		List<T> list = null;
		try {
			list = mDatabaseHelper.getDao(classz).queryForAll();
		} catch (SQLException e) {
		}
		return list;
	}

	public <T> List<T> selectAllForEq(Class<T> classz, String field, Object key) {
		List<T> list = null;
		try {
			list = mDatabaseHelper.getDao(classz).queryForEq(field, key);
		} catch (Exception e) {
		}
		return list;
	}

	/**
	 * Returns null both when no row has this id and when the query throws.
	 */
	public <T> T selectByID(Class<T> classz, int id) {
		T t = null;
		try {
			t = ((Dao<T, Integer>) mDatabaseHelper.getDao(classz)).queryForId(id);
		} catch (SQLException e) {
		}
		return t;
	}
	
	public void clearDataCache(){
		mDatabaseHelper.clearDataCache();
	}
	
	/**
	 * Removes every row of one class's table but keeps the table itself.
	 */
	public void clearTableDataCache(Class<?> classz){
		try {
			TableUtils.clearTable(mDatabaseHelper.getConnectionSource(), classz);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	// 清除某一个数据缓存
	public void clearDataCache(Class<?> classz) {
		try {
			TableUtils.clearTable(mDatabaseHelper.getConnectionSource(), classz);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
