/*
 * Volley request that turns the reply body into an instance of responseClass with Gson and hands
 * it to the listener. Each parse also posts a success or failure event through RequestEvents
 * carrying the request's RequestInfo, so subscribers learn the outcome apart from the listener.
 * Named file and string parameters can be stored with the a(..) overloads and read back with a()
 * and b().
 */
package com.cytavo.official.http;

import android.text.TextUtils;

import com.cytavo.official.log.CrashHandler;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class GsonRequest<T> extends com.android.volley.Request<T> implements com.android.volley.toolbox.w {
    private static final String CHARSET_NAME = "utf-8";
    private static final String CONTENT_TYPE_JSON = "application/json";
    /**
     * A duplicate name overwrites the earlier entry in either map.
     */
    private Map<String, File> fileParams = new HashMap();
    private final com.android.volley.Response.Listener<T> listener;
    private com.google.gson.Gson gson;
    private Class<T> responseClass;
    private Map<String, String> stringParams = new HashMap();
    private RequestInfo requestParams;

    public GsonRequest(int method, String url, Class<T> responseClass, com.android.volley.Response.Listener<T> listener, com.android.volley.Response.ErrorListener errorListener, RequestInfo requestParams) {
        super(method, url, errorListener);
        this.listener = listener;
        this.gson = new com.google.gson.Gson();
        this.responseClass = responseClass;
        this.requestParams = requestParams;
        setRetryPolicy(new com.android.volley.DefaultRetryPolicy());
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
    protected com.android.volley.Response<T> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        // Stays null unless the body decodes to text, and that decides which event the finally
        // block sends.
        String json = null;
        com.android.volley.Response<T> result;
        try {
            json = new String(response.data, com.android.volley.toolbox.HttpHeaderParser.parseCharset(response.headers));
            // For a body {"code":0} and responseClass BaseResponseBean this yields a bean with
            // code 0. An empty body makes Gson return null, which is still delivered as a success,
            // yet the event posted is a failure.
            result = com.android.volley.Response.success(gson.fromJson(json, responseClass), com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            CrashHandler.saveCrashLog(e);
            result = com.android.volley.Response.error(new com.android.volley.ParseError(e));
        } catch (com.google.gson.JsonParseException e) {
            // Clearing the text makes a body that decoded but failed to parse count as a failure
            // event, alongside the ParseError sent to the error listener.
            json = null;
            result = com.android.volley.Response.error(new com.android.volley.ParseError(e));
        } finally {
            // An empty or unparseable body is reported as failed, anything else as succeeded
            if (TextUtils.isEmpty(json)) {
                RequestEvents.postRequestFailed(requestParams);
            } else {
                RequestEvents.postRequestSucceeded(requestParams);
            }
        }
        return result;
    }

    @Override
    protected void deliverResponse(T response) {
        if (this.listener != null) {
            this.listener.onResponse(response);
        }
    }

    @Override
    public String getBodyContentType() {
        return null;
    }
}
