/*
 * Logging helper in which every method, with or without a tag, has an empty body, so a call
 * produces no output and costs only the evaluation of its arguments.
 */
package com.cytavo.official.util;

/**
 * 输出调试信息工具类，当前不输出任何信息
 * 
 */
public class AppLogger {

	private static final String TAG = "JobAppOfficial";
	private static final String GETUI_TAG="GeTui";
	private static final String DNS_TAG="dns";
	private static final boolean DEBUG_ENABLED = false;

	public static void logVerbose(String tag, String message) {
	}

	public static void logDebug(String tag, String message) {
	}

	public static void logInfo(String tag, String message) {
	}

	public static void logError(String tag, String message) {
	}

	public static void logVerbose(String message) {
	}

	public static void logDebug(String message) {
	}

	public static void logInfo(String message) {
	}

}
