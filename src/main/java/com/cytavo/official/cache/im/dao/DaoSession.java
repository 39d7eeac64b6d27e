/*
 * Builds one set of the three table DAOs over an open database, each with its own identity scope,
 * and exposes them through getters. The entity classes are also registered, so session-wide calls
 * can find the DAO for an entity.
 */
package com.cytavo.official.cache.im.dao;

import android.database.sqlite.SQLiteDatabase;

import com.cytavo.official.cache.im.model.MConversation;
import com.cytavo.official.cache.im.model.MLastestMessageId;
import com.cytavo.official.cache.im.model.MProfile;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * The DAOs of one open IM database.
 */
public class DaoSession extends AbstractDaoSession {

	private final ProfileDao profileDao;
	private final MConversationDao mConversationDao;
	private final MLastestMessageIdDao mLastestMessageIdDao;

	public DaoSession(SQLiteDatabase db, IdentityScopeType type,
			Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
		super(db);

		// Each config is cloned before its scope is set, so sessions opened from one DaoMaster get
		// separate entity caches and leave the master's shared configs untouched. A DAO missing
		// from the map would throw a NullPointerException here.
		DaoConfig profileDaoConfig = daoConfigMap.get(ProfileDao.class).clone();
		profileDaoConfig.initIdentityScope(type);
		DaoConfig mConversationDaoConfig = daoConfigMap.get(MConversationDao.class).clone();
		mConversationDaoConfig.initIdentityScope(type);
		DaoConfig mLastestMessageIdDaoConfig = daoConfigMap.get(MLastestMessageIdDao.class).clone();
		mLastestMessageIdDaoConfig.initIdentityScope(type);

		profileDao = new ProfileDao(profileDaoConfig, this);
		mConversationDao = new MConversationDao(mConversationDaoConfig, this);
		mLastestMessageIdDao = new MLastestMessageIdDao(mLastestMessageIdDaoConfig, this);

		// Maps MProfile to ProfileDao, so session-wide calls are routed by the entity class rather
		// than by the DAO's name.
		registerDao(MProfile.class, profileDao);
		registerDao(MConversation.class, mConversationDao);
		registerDao(MLastestMessageId.class, mLastestMessageIdDao);
	}

	public ProfileDao getProfileDao() {
		return profileDao;
	}

	public MConversationDao getMConversationDao() {
		return mConversationDao;
	}

	public MLastestMessageIdDao getMLastestMessageIdDao() {
		return mLastestMessageIdDao;
	}
}
