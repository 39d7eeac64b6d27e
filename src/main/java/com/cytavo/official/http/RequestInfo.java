package com.cytavo.official.http;

/**
 * Built by HttpRequestManager.request. contextClass stores the caller's class, not the instance,
 * so it keeps no Context alive.
 */
public class RequestInfo {
    public Class<?> contextClass;
    /** The requester's class again, under the name some subscribers read. */
    public Class<?> responseType;
    public int method;
    public CommonParams params;
    public RequestOptions options;
    public String url;
}
