package com.cytavo.official.cache.im.dao;

import android.content.Context;

/**
 * One MManagerDao per signed-in account; cleared at logout.
 */
public class DaoUtils {
	private static MManagerDao managerDao;

	public static synchronized MManagerDao getManagerDao(Context context) {
		if (managerDao == null) {
			managerDao = new MManagerDao(MMessageDao.getInstance());
		}
		return managerDao;
	}

	public static synchronized void clearDaoSession() {
		managerDao = null;
		MMessageDao.clearMMessageDao();
	}
}
