/*
 * Callback that receives a result code, text, and parent and sub indexes.
 */
package com.cytavo.official.util;

public interface ResultCallback {
	public void onResult(int resultCode, String content, int parentIndex, int subIndex);
}
