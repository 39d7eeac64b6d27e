/*
 * Static getters for facts about the device, the network and the package. Most of them return "",
 * 0 or false when a service or value is missing, instead of null. Three private helpers supply the
 * shared lookups: the package info, the active network, and the running processes. The process
 * helper returns an empty list when none are available, so callers can loop without a null check.
 * The class also reports arrived pushes to Umeng analytics and clears the signed-in state held in
 * CytavoApp.
 */
package com.cytavo.official.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.cytavo.official.CytavoApp;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Locale;

/**
 * Facts about the device, the network and this app.
 */
public class AppInfo {

	public static String getMacAddress(Context context) {
		// Uses the application context to get the Wi-Fi service.
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
		return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
	}

	public static String getDeviceId(Context context) {
		// Settings may return null, which becomes "".
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	public static String getVersionName(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null ? "" : info.versionName;
	}

	public static int getVersionCode(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null ? 0 : info.versionCode;
	}

	/**
	 * "WIFI", "MOBILE"..., or "" with no network.
	 */
	public static String getNetworkType(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		// Gives the type name of the active network, or "" when there is none.
		return info == null ? "" : info.getTypeName();
	}

	public static String getCarrierName(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm == null || tm.getNetworkOperatorName() == null ? "" : tm.getNetworkOperatorName();
	}

	public static String getOsVersion(Context context) {
		return Build.VERSION.RELEASE;
	}

	public static String getDeviceManufacturer(Context context) {
		return Build.MANUFACTURER;
	}

	public static String getDeviceModel(Context context) {
		return Build.MODEL;
	}

	public static String getDeviceBrand(Context context) {
		return Build.BRAND;
	}

	/**
	 * The UMENG_CHANNEL meta-data of the application, or "".
	 */
	public static String getAppChannel(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			// Meta-data values can be numbers as well as strings, so String.valueOf turns either
			// one into text.
			if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
				return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
			}
		} catch (PackageManager.NameNotFoundException e) {
			// no channel
		}
		return "";
	}

	public static String getDeviceSerial(Context context) {
		return Build.SERIAL;
	}

	public static String getDeviceLocale(Context context) {
		return Locale.getDefault().toString();
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		// This checks isAvailable, not isConnected, and is false when there is no active network.
		return info != null && info.isAvailable();
	}

	public static boolean isAppInForeground(Context context) {
		for (ActivityManager.RunningAppProcessInfo p : getProcesses(context)) {
			// Only the first process named after the package is checked. If none matches, the
			// result is false.
			if (p.processName.equals(context.getPackageName())) {
				return p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
			}
		}
		return false;
	}

	public static String getProcessName(Context context) {
		// Finds the process whose pid matches this one. If none matches, the package name is
		// returned instead.
		int pid = Process.myPid();
		for (ActivityManager.RunningAppProcessInfo p : getProcesses(context)) {
			if (p.pid == pid) {
				return p.processName;
			}
		}
		return context.getPackageName();
	}

	/**
	 * Counts an arrived push message: path 0 shown in the open app, 1 as a notification.
	 */
	public static void reportPushEvent(Context context, Object type, Object tag, int path, Object receiver) {
		// The label joins its parts with underscores. For example, type "chat", tag 5 and path 1
		// give "chat_5_1".
		MobclickAgent.onEvent(context, "push_arrived", type + "_" + tag + "_" + path);
	}

	/**
	 * Forgets the signed-in user's ticket and identity.
	 */
	public static void clearUserInfo(Context context) {
		// Only the in-memory fields on CytavoApp are reset here.
		CytavoApp.token = null;
		CytavoApp.identity = 0;
	}

	private static PackageInfo getPackageInfo(Context context) {
		try {
			// Flags 0 is enough here, because only the version name and code are read.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	private static NetworkInfo getActiveNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	private static List<ActivityManager.RunningAppProcessInfo> getProcesses(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> list = am == null ? null : am.getRunningAppProcesses();
		// A missing service or a null process list becomes an empty list.
		return list == null ? new java.util.ArrayList<ActivityManager.RunningAppProcessInfo>() : list;
	}
}
