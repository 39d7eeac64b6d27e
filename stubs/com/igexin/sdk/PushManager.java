package com.igexin.sdk;

import android.content.Context;

/** Stand-in for the Getui push SDK: there is no push service here, so nothing is pushed. */
public class PushManager {

	private static final PushManager instance = new PushManager();

	public static PushManager getInstance() {
		return instance;
	}

	public void initialize(Context context) {
	}
}
