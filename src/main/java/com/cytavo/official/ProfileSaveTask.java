package com.cytavo.official;

import com.cytavo.official.cache.im.model.MProfile;

/**
 * Stores a chat partner's profile in the signed-in user's IM database, off the main thread.
 */
class ProfileSaveTask implements Runnable {
	final CytavoApp app;
	final MProfile profile;

	ProfileSaveTask(CytavoApp app, MProfile profile) {
		this.app = app;
		this.profile = profile;
	}

	@Override
	public void run() {
		// Without a signed-in user there is no IM database to store into.
		if (app.managerDao != null) {
			app.managerDao.getDaoSession().getProfileDao().insertOrReplace(profile);
		}
	}
}
