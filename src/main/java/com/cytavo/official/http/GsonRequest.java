package com.cytavo.official.http;

import android.text.TextUtils;

import com.cytavo.official.log.CrashHandler;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Parses the response body into responseClass and collects form files and strings through the
 * a(...) overloads.
 */
public class GsonRequest<T> extends com.android.volley.o<T> implements com.android.volley.toolbox.w {
    private static final String CHARSET_NAME = "utf-8";
    private static final String CONTENT_TYPE_JSON = "application/json";
    private Map<String, File> fileParams = new HashMap();
    private final com.android.volley.s.b_2<T> listener;
    private com.google.gson.k gson;
    private Class<T> responseClass;
    private Map<String, String> stringParams = new HashMap();
    private RequestInfo requestParams;

    public GsonRequest(int method, String url, Class<T> responseClass, com.android.volley.s.b_2<T> listener, com.android.volley.s.a_2 errorListener, RequestInfo requestParams) {
        super(method, url, errorListener);
        this.listener = listener;
        this.gson = new com.google.gson.k();
        this.responseClass = responseClass;
        this.requestParams = requestParams;
        a(new com.android.volley.f());
    }

    @Override
    public void a(String name, File file) {
        fileParams.put(name, file);
    }

    @Override
    public void a(String key, String value) {
        stringParams.put(key, value);
    }

    @Override
    public Map<String, File> a() {
        return fileParams;
    }

    @Override
    public Map<String, String> b() {
        return stringParams;
    }

    @Override
    protected com.android.volley.s<T> a(com.android.volley.l response) {
        String json = null;
        com.android.volley.s<T> result;
        try {
            json = new String(response.c, com.android.volley.toolbox.k.a(response.d));
            result = com.android.volley.s.a(gson.a(json, responseClass), com.android.volley.toolbox.k.a(response));
        } catch (UnsupportedEncodingException e) {
            CrashHandler.saveCrashLog(e);
            result = com.android.volley.s.a(new com.android.volley.n(e));
        } finally {
            // An empty body is reported as failed, anything else as succeeded
            if (TextUtils.isEmpty(json)) {
                RequestEvents.postRequestFailed(requestParams);
            } else {
                RequestEvents.postRequestSucceeded(requestParams);
            }
        }
        return result;
    }

    /**
     * A null listener silently drops the parsed response.
     */
    @Override
    protected void b(T response) {
        if (this.listener != null) {
            this.listener.a(response);
        }
    }

    @Override
    public String r() {
        return null;
    }
}
