/*
 * Opens the app's SQLite cache database through ORMLite and decides which tables it holds. When
 * the database is first created, it builds one table per class in CACHE_BEAN_CLASS. When the
 * stored version is older than DB_VERSION, it drops all of those tables and rebuilds them, so
 * every cached row is lost on upgrade. clearDataCache empties rows but keeps the tables, and it
 * skips the classes that are also listed in CACHE_BEAN_CLASS_DO_NOT_DROP.
 */
package com.cytavo.official.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cytavo.official.bean.AddressesInternResponseBean;
import com.cytavo.official.bean.BaseUserInfoBean;
import com.cytavo.official.bean.Cookie;
import com.cytavo.official.bean.CorpCardModel;
import com.cytavo.official.bean.CorpSearchKeyword;
import com.cytavo.official.bean.DisCompanyBean;
import com.cytavo.official.bean.FilterInfoBean;
import com.cytavo.official.bean.GetMeResponseBean;
import com.cytavo.official.bean.GoudaJobResponseBean;
import com.cytavo.official.bean.MessageIndexBean;
import com.cytavo.official.bean.PersonSearchKeyword;
import com.cytavo.official.bean.PositionSearchKeyword;
import com.cytavo.official.bean.PostionListBean;
import com.cytavo.official.bean.ProfileBean;
import com.cytavo.official.bean.ProfileCardInfo;
import com.cytavo.official.bean.SchoolBean;
import com.cytavo.official.bean.StrategyBean;
import com.cytavo.official.bean.User;
import com.cytavo.official.bean.WorkAndEdu;
import com.cytavo.official.bean.XiaozhaoSearchKeyword;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 数据库操作管理类
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	public static final String DB_NAME = "cytavo_db";
	/**
	 * Raising this value makes onUpgrade drop and recreate every table in CACHE_BEAN_CLASS.
	 */
	public static final int DB_VERSION = 3;

	/**
	 * Each class here gets a table on create and is dropped on upgrade. A bean that is not listed
	 * gets a table only when DataCacheManager creates one on demand.
	 */
	private static final Class<?>[] CACHE_BEAN_CLASS = { MessageIndexBean.class,
			ProfileBean.class, BaseUserInfoBean.class, PostionListBean.class, SchoolBean.class,
			DisCompanyBean.class, StrategyBean.class, User.class, Cookie.class, WorkAndEdu.class,
			FilterInfoBean.class, GoudaJobResponseBean.class, CorpCardModel.class,
			GetMeResponseBean.class, PositionSearchKeyword.class, XiaozhaoSearchKeyword.class,
			CorpSearchKeyword.class, PersonSearchKeyword.class, ProfileCardInfo.class,
			AddressesInternResponseBean.class };

	/**
	 * Subset of CACHE_BEAN_CLASS whose rows survive clearDataCache. It gives no protection from
	 * onUpgrade, which drops all 20 tables.
	 */
	private static final Class<?>[] CACHE_BEAN_CLASS_DO_NOT_DROP = { GetMeResponseBean.class,
			PositionSearchKeyword.class, XiaozhaoSearchKeyword.class, CorpSearchKeyword.class,
			PersonSearchKeyword.class, ProfileCardInfo.class, AddressesInternResponseBean.class

	};

	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		try {
			for (Class<?> cl : CACHE_BEAN_CLASS) {
				TableUtils.createTable(this.connectionSource, cl);
			}
		} catch (SQLException e) {
			// Rethrown unchecked so that a failed table makes opening the database fail, rather
			// than leaving a partial schema.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion,
			int newVersion) {
		try {
			for (Class<?> cl : CACHE_BEAN_CLASS) {
				// With ignoreErrors set to true, a table that was never created is skipped instead
				// of aborting the upgrade.
				TableUtils.dropTable(this.connectionSource, cl, true);
			}
			onCreate(db, this.connectionSource);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	public void clearDataCache() {

		// The 7 kept classes are skipped among the 20, so 13 tables are emptied. The try sits
		// inside the loop, so one failing table does not stop the others.
		for (Class<?> cl : CACHE_BEAN_CLASS) {
			boolean needDrop = true;
			try {
				// 不需要drop的class直接跳过，不执行drop。
				for (Class<?> not_do : CACHE_BEAN_CLASS_DO_NOT_DROP) {
					if (cl == not_do) {
						needDrop = false;
						break;
					}
				}
				if (needDrop == true) {
					TableUtils.clearTable(connectionSource, cl);
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

}
