/*
 * Volley string request that also keeps named file and string parameters, added through the a(..)
 * overloads and read back through a() and b(). The reply body is decoded with the charset named in
 * the response headers and handed to the listener as a String, with cache headers taken from the
 * response.
 */
package com.cytavo.official.http;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class FormStringRequest extends com.android.volley.toolbox.StringRequest implements com.android.volley.toolbox.w {
    private static final String CHARSET_NAME = "utf-8";
    private static final String CONTENT_TYPE_JSON = "application/json";
    /**
     * Keyed by parameter name; adding the same name again replaces the earlier entry.
     */
    private Map<String, File> fileParams = new HashMap();
    private Map<String, String> stringParams = new HashMap();

    public FormStringRequest(int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        // DefaultRetryPolicy applies Volley's default timeout and retry count.
        setRetryPolicy(new com.android.volley.DefaultRetryPolicy());
    }

    @Override
    public void a(String name, File file) {
        this.fileParams.put(name, file);
    }

    @Override
    public void a(String key, String value) {
        this.stringParams.put(key, value);
    }

    @Override
    public Map<String, File> a() {
        return this.fileParams;
    }

    @Override
    public Map<String, String> b() {
        return this.stringParams;
    }

    @Override
    protected com.android.volley.Response<String> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        String str;
        try {
            str = new String(response.data, com.android.volley.toolbox.HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name falls back to the platform default charset.
            str = new String(response.data);
        }
        return com.android.volley.Response.success(str, com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public String getBodyContentType() {
        return null;
    }
}
