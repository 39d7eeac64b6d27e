package com.cytavo.official.sync;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.database.UserTypeManager;

/**
 * Loads the saved user type; a signed-in user's type is then asked of the server.
 */
class UserTypeSyncRunnable implements Runnable {

	@Override
	public void run() {
		UserTypeManager.getInstance().refresh();
		if (CytavoApp.isLoggedIn()) {
			UserTypeManager.getInstance().requestUserType();
		}
	}
}
