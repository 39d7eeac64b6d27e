/*
 * Error listener for one request: a non-null Volley error is posted through RequestEvents with
 * that request's RequestInfo, while a null error does nothing and leaves deviceName unchanged.
 */
package com.cytavo.official.http;

import com.cytavo.official.CytavoApp;

/**
 * Same as RequestErrorListener, but it also clears CytavoApp.deviceName once a failure arrives.
 */
class ClearingErrorListener implements com.android.volley.Response.ErrorListener {
    final RequestManager requestManager;
    final RequestInfo requestParams;

    ClearingErrorListener(RequestManager requestManager, RequestInfo requestInfo) {
        this.requestManager = requestManager;
        this.requestParams = requestInfo;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        if (error != null) {
            RequestEvents.postRequestFailedWithError(this.requestParams, error);
            // Runs only after the failure event has been posted.
            CytavoApp.deviceName = "";
        }
    }
}
