/*
 * Success listener for RequestManager requests: a non-null parsed response is stamped with its
 * RequestInfo and posted on the default EventBus, and deviceName is left alone.
 */
package com.cytavo.official.http;

import de.greenrobot.event.EventBus;

class ObjectResponseListener implements com.android.volley.Response.Listener {
    final RequestManager requestManager;
    final RequestInfo requestParams;

    ObjectResponseListener(RequestManager rm, RequestInfo requestParams) {
        requestManager = rm;
        this.requestParams = requestParams;
    }

    @Override
    public void onResponse(Object response) {
        if (response != null) {
            // Responses must be BaseResponseBean subtypes, or this cast throws.
            BaseResponseBean baseResponseBean = (BaseResponseBean) response;
            baseResponseBean.requestParams = requestParams;
            EventBus.getDefault().post(response);
        }
    }
}
