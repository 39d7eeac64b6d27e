/*
 * Session calls onResume and onPause record nothing either.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/** Stand-in for Umeng analytics: events are not sent anywhere. */
public class MobclickAgent {

	public static void onEvent(Context context, String eventId) {
	}

	public static void onEvent(Context context, String eventId, String label) {
	}

	public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
