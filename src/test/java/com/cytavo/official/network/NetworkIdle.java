package com.cytavo.official.network;

import android.content.Context;

import java.util.concurrent.ThreadPoolExecutor;

/** For tests: whether NetworkManager has no request running, so no late answer outlives a test. */
public final class NetworkIdle {

	public static boolean idle(Context context) {
		return ((ThreadPoolExecutor) NetworkManager.getInstance(context).executor).getActiveCount() == 0;
	}
}
