/*
 * Callback interface for a text load, reporting a result, progress with a string, or a failure.
 */
package com.cytavo.official.util;

/**
 * 文本文件下载回调接口
 * 
 */
public interface TextLoadListener {

    public void onResult(String result);

    public void onProgress(String result, int progress);

    public void onFailed(String result);
}
