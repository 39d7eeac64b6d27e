/*
 * A null response is ignored, so neither the event nor the reset happens. Non-null responses must
 * be BaseResponseBean subtypes, or the cast below throws.
 */
package com.cytavo.official.http;

import com.cytavo.official.CytavoApp;

import de.greenrobot.event.EventBus;

/**
 * Posts an object response on EventBus like ObjectResponseListener, then clears
 * CytavoApp.deviceName.
 */
class ResettingObjectResponseListener implements com.android.volley.Response.Listener {
    final RequestManager requestManager;
    final RequestInfo requestParams;

    ResettingObjectResponseListener(RequestManager requestManager, RequestInfo requestInfo) {
        this.requestManager = requestManager;
        this.requestParams = requestInfo;
    }

    @Override
    public void onResponse(Object obj) {
        if (obj != null) {
            BaseResponseBean baseResponseBean = (BaseResponseBean) obj;
            // Replaces any requestParams value Gson may have read from the body.
            baseResponseBean.requestParams = this.requestParams;
            EventBus.getDefault().post(obj);
            CytavoApp.deviceName = "";
        }
    }
}
