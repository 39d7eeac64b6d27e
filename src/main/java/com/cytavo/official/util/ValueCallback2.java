/*
 * Callback reporting error code and message, result, extra text and two file sizes.
 */
package com.cytavo.official.util;

public interface ValueCallback2 {
	void onResult(int errorCode, String errorMsg, int result, String extra, int totalFileSize, int fileSize);
}
