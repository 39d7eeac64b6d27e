package com.cytavo.official.sync;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Brings the user's type (job seeker or HR, online applications) in step with what is stored and
 * with the server. It starts once the application has finished creating.
 */
public class SyncManager {
	private static SyncManager instance;
	private final Handler handler;

	private SyncManager(Context context) {
		handler = new Handler(Looper.getMainLooper());
	}

	public static synchronized SyncManager getInstance(Context context) {
		if (instance == null) {
			instance = new SyncManager(context);
		}
		return instance;
	}

	public void start() {
		handler.post(new UserTypeSyncRunnable());
	}
}
