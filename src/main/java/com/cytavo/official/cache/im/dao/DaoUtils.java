package com.cytavo.official.cache.im.dao;

import android.content.Context;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.util.TextUtil;

/**
 * Opens the IM database of the signed-in account (MMessageDao's file, one per account) and keeps
 * it open until sign-out.
 */
public class DaoUtils {

	private static MManagerDao managerDao;

	public static synchronized MManagerDao getManagerDao(Context context) {
		if (managerDao == null) {
			DaoSession session = new DaoMaster(MMessageDao.getInstance().getWritableDatabase())
					.newSession();
			managerDao = new MManagerDao(session, TextUtil.parseIntSafe(CytavoApp.getCurrentUserId()));
		}
		return managerDao;
	}

	/**
	 * Closes the open database, so the next account opens its own.
	 */
	public static synchronized void clearDaoSession() {
		if (managerDao != null) {
			managerDao.getDaoSession().getDatabase().close();
			managerDao = null;
		}
		MMessageDao.clearMMessageDao();
	}
}
