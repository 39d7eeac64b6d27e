package com.baidu.mapapi;

import android.content.Context;

/** Stand-in for the Baidu map SDK's initializer: there is no map engine to start here. */
public class SDKInitializer {

	public static void initialize(Context context) {
	}
}
