/*
 * Volley error callback for a file download: any VolleyError is reduced to a call to
 * callback.onFinished(), so the error object itself is never passed on to the callback.
 */
package com.cytavo.official.http;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorResponseListener2 implements Response.ErrorListener {
    final FileDownloadCallback callback;
    final RequestManager client;

    ErrorResponseListener2(RequestManager request_manager,
            FileDownloadCallback filedownloadcallback) {
        client = request_manager;
        callback = filedownloadcallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onFinished();
    }
}
