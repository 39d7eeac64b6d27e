package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

/**
 * Stand-in for the Getui push SDK: there is no push service here. Initializing hands the app a
 * new client id, as the SDK does, by the broadcast the manifest's push receiver gets (action
 * 10002, extra clientid); messages come the same way (action 10001, extra payload).
 */
public class PushManager {

	/** The broadcast action the push receiver listens to. */
	public static final String ACTION = "com.igexin.sdk.action.cytavo";

	private static final PushManager instance = new PushManager();

	public static PushManager getInstance() {
		return instance;
	}

	public void initialize(Context context) {
		context.sendBroadcast(new Intent(ACTION).setPackage(context.getPackageName())
				.putExtra("action", 10002).putExtra("clientid", UUID.randomUUID().toString()));
	}
}
