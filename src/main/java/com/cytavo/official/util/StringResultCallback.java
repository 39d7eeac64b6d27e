/*
 * Callback interface that receives one String result.
 */
package com.cytavo.official.util;

/**
 * 带String类型返回值的回调接口
 */
public interface StringResultCallback {
	public void onResult(String result);
}
