package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

/**
 * Stand-in for the Getui push SDK. There is no push service here: initialize() hands the app its
 * client id as the SDK does, in the broadcast that the manifest's push receiver gets (action
 * 10002, "clientid"); a pushed message comes the same way (action 10001, "payload" bytes).
 */
public class PushManager {

	/** The broadcast the SDK sends the app's receiver. */
	public static final String ACTION = "com.igexin.sdk.action.cytavo";

	private static final PushManager instance = new PushManager();

	/** This install's client id. */
	private final String clientId = UUID.randomUUID().toString();

	public static PushManager getInstance() {
		return instance;
	}

	public void initialize(Context context) {
		Intent intent = new Intent(ACTION).setPackage(context.getPackageName());
		intent.putExtra("action", 10002);
		intent.putExtra("clientid", clientId);
		context.sendBroadcast(intent);
	}
}
