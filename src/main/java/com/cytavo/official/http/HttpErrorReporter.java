/*
 * Error listener for HttpRequestManager.request(): a non-null error is filed as an HttpErrorBean
 * through the service-side HttpErrorReporter and logged as a MobclickAgent event. Then deviceName
 * is cleared and the ResponseHandler gets a string message followed by a finish message.
 */
package com.cytavo.official.http;

import android.text.TextUtils;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.SendHttpErrorBean;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class HttpErrorReporter implements com.android.volley.Response.ErrorListener {
    final HttpRequestManager owner;
    final String apiUrl;
    /**
     * This class sends it no failure message, so onFailure is not called for Volley errors.
     */
    final ResponseHandler callback;

    HttpErrorReporter(HttpRequestManager owner, String url, ResponseHandler callback) {
        this.owner = owner;
        this.apiUrl = url;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        if (error != null) {
            SendHttpErrorBean.HttpErrorBean httpErrorBean = new SendHttpErrorBean.HttpErrorBean();
            httpErrorBean.apiUrl = this.apiUrl;
            httpErrorBean.setTime();
            httpErrorBean.setNetWork(this.owner.context);
            httpErrorBean.option = "volley";
            if (error.networkResponse != null) {
                // Left unset when no response arrived, so the report then has no status code.
                httpErrorBean.httpStateCode = String.valueOf(error.networkResponse.statusCode);
            }
            if (error.getCause() != null) {
                httpErrorBean.httpErrorMessage = error.getCause().getMessage();
            }
            // A non-empty localized message overrides any message taken from the cause.
            if (!TextUtils.isEmpty(error.getLocalizedMessage())) {
                httpErrorBean.httpErrorMessage = error.getLocalizedMessage();
            }
            // Filed before the analytics event, using the manager's context.
            com.cytavo.official.service.HttpErrorReporter.getInstance(this.owner.context).reportError(httpErrorBean);
            HashMap<String, String> hashMap = new HashMap<>();
            // For url "u" with a response of status 404 the value is "u___httpcode + 404". Without
            // a response it is just "u__".
            String eventValue = this.apiUrl + "__";
            if (error.networkResponse != null) {
                eventValue = eventValue + "_httpcode" + " + " + error.networkResponse.statusCode;
            }
            hashMap.put(this.owner.context.getResources().getString(R.string.Server_ResponseErrorNew), eventValue);
            MobclickAgent.onEvent(this.owner.context, this.owner.context.getResources().getString(R.string.Server_ResponseErrorNew), hashMap);
            // Resets the requester class name that request() stored before sending.
            CytavoApp.deviceName = "";
            // onMessage receives this fixed literal rather than the error text; with a
            // Looper-backed handler it is dispatched before onFinish.
            this.callback.sendStringMessage("eror");
            this.callback.sendFinishMessage();
        }
    }
}
