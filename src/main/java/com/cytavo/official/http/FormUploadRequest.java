/*
 * GsonRequest whose parameter maps are fixed at construction: a() and b() return the file and
 * string maps given to the constructor rather than the maps that the inherited a(..) overloads
 * fill.
 */
package com.cytavo.official.http;

import java.io.File;
import java.util.Map;

class FormUploadRequest extends GsonRequest {
    final RequestManager requestManager;
    final Map fileParams;
    final Map stringParams;

    FormUploadRequest(RequestManager requestManager, int method, String url, Class cls, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, RequestInfo requestInfo, Map map, Map map2) {
        super(method, url, cls, listener, errorListener, requestInfo);
        this.requestManager = requestManager;
        this.fileParams = map;
        this.stringParams = map2;
    }

    @Override
    public Map<String, File> a() {
        return this.fileParams;
    }

    @Override
    public Map<String, String> b() {
        return this.stringParams;
    }
}
