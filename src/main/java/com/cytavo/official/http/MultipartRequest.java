/*
 * FormStringRequest subclass that supplies the files map through a() and the text params map
 * through b(), returning the same map objects it was given.
 */
package com.cytavo.official.http;

import com.android.volley.Response;

import java.io.File;
import java.util.Map;

class MultipartRequest extends FormStringRequest {

    final HttpRequestManager owner;
    /**
     * Raw Map fields; the overrides return them as typed maps without any check.
     */
    final Map files;
    final Map params;

    MultipartRequest(HttpRequestManager owner, int method, String url,
                     Response.Listener listener, Response.ErrorListener errorListener,
                     Map files, Map params) {
        super(method, url, listener, errorListener);
        this.owner = owner;
        this.files = files;
        this.params = params;
    }

    @Override
    public Map<String, File> a() {
        return files;
    }

    @Override
    public Map<String, String> b() {
        return params;
    }
}
