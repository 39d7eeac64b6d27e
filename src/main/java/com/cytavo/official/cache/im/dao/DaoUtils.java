package com.cytavo.official.cache.im.dao;

import android.content.Context;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.util.TextUtil;

/**
 * Opens the IM database of the signed-in account, one file per account (the one MMessageDao
 * uses), and keeps it open until sign-out.
 */
public class DaoUtils {

	private static MManagerDao managerDao;

	public static synchronized MManagerDao getManagerDao(Context context) {
		if (managerDao == null) {
			DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(
					context.getApplicationContext(), CytavoApp.getInstance().getAccount() + ".db", null);
			DaoSession session = new DaoMaster(helper.getWritableDatabase()).newSession();
			managerDao = new MManagerDao(session, TextUtil.parseIntSafe(CytavoApp.getCurrentUserId()));
		}
		return managerDao;
	}

	/**
	 * Forgets the open database, so the next account opens its own.
	 */
	public static synchronized void clearDaoSession() {
		managerDao = null;
		MMessageDao.clearMMessageDao();
	}
}
