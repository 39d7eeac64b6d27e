package com.cytavo.official.cache.im.dao;

import android.database.sqlite.SQLiteDatabase;

import com.cytavo.official.cache.im.model.MProfile;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {
	private final ProfileDao profileDao;
	private final MLastestMessageIdDao mLastestMessageIdDao;

	public DaoSession(SQLiteDatabase db, IdentityScopeType type,
			Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
		super(db);
		DaoConfig profileConfig = daoConfigMap.get(ProfileDao.class).clone();
		profileConfig.initIdentityScope(type);
		profileDao = new ProfileDao(profileConfig, this);
		registerDao(MProfile.class, profileDao);
		mLastestMessageIdDao = new MLastestMessageIdDao(db);
	}

	public ProfileDao getProfileDao() {
		return profileDao;
	}

	public MLastestMessageIdDao getMLastestMessageIdDao() {
		return mLastestMessageIdDao;
	}
}
