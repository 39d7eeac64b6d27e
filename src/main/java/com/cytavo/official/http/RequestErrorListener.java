/*
 * Error listener for one request: a non-null Volley error is posted through RequestEvents together
 * with that request's RequestInfo, and a null error does nothing.
 */
package com.cytavo.official.http;

class RequestErrorListener implements com.android.volley.Response.ErrorListener {
    final RequestManager requestManager;
    final RequestInfo requestParams;

    RequestErrorListener(RequestManager rm, RequestInfo requestParams) {
        requestManager = rm;
        this.requestParams = requestParams;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        if (error != null) {
            RequestEvents.postRequestFailedWithError(requestParams, error);
        }
    }
}
