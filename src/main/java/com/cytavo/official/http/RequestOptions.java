/*
 * Per-call settings read by RequestManager: the offline toast needs both error flags true, and a
 * non-null responseType makes execute expect a JSON array.
 */
package com.cytavo.official.http;

import com.cytavo.official.cache.im.model.MMessage;

import java.lang.reflect.Type;

/**
 * 请求扩展参数
 */
public final class RequestOptions {

    public int method;

    // 请求出错时，显示Toast信息
    public boolean showErrorToast = true;
    public boolean showErrorDialog = true;

    // 扩展参数
    public Object tag;
    public MMessage message;
    public Type responseType;
    public String cacheKey;
    public int retryCount;
}
