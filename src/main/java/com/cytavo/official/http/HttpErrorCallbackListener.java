/*
 * Error listener for requestJson(): it tells the ResultCallback that the request ended and failed,
 * then files an HttpErrorBean through the service-side HttpErrorReporter and logs a MobclickAgent
 * event keyed by the Server_ResponseErrorNew string. A null error triggers none of this.
 */
package com.cytavo.official.http;

import android.text.TextUtils;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.SendHttpErrorBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class HttpErrorCallbackListener implements com.android.volley.Response.ErrorListener {
    final HttpRequestManager requestManager;
    final ResultCallback callback;
    final String apiUrl;

    HttpErrorCallbackListener(HttpRequestManager httpRequestManager, ResultCallback resultCallback, String str) {
        this.requestManager = httpRequestManager;
        this.callback = resultCallback;
        this.apiUrl = str;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        if (error != null) {
            // onFinish is called before onError, directly on Volley's delivery thread.
            this.callback.onFinish();
            // The RequestException carries only the error's message; the VolleyError itself is not
            // passed on.
            this.callback.onError(new RequestException(error.getMessage()));
            SendHttpErrorBean.HttpErrorBean httpErrorBean = new SendHttpErrorBean.HttpErrorBean();
            httpErrorBean.apiUrl = this.apiUrl;
            httpErrorBean.setTime();
            httpErrorBean.setNetWork(this.requestManager.context);
            httpErrorBean.option = "volley";
            // Errors without a response, such as a failed connection, leave httpStateCode unset.
            if (error.networkResponse != null) {
                httpErrorBean.httpStateCode = String.valueOf(error.networkResponse.statusCode);
            }
            if (error.getCause() != null) {
                httpErrorBean.httpErrorMessage = error.getCause().getMessage();
            }
            // A non-empty localized message replaces the message taken from the cause.
            if (!TextUtils.isEmpty(error.getLocalizedMessage())) {
                httpErrorBean.httpErrorMessage = error.getLocalizedMessage();
            }
            com.cytavo.official.service.HttpErrorReporter.getInstance(this.requestManager.context).reportError(httpErrorBean);
            HashMap<String, String> hashMap = new HashMap<>();
            // Uses the same format as HttpErrorReporter. For "u" with status 404 the value is
            // "u___httpcode + 404".
            String str = this.apiUrl + "__";
            if (error.networkResponse != null) {
                str = str + "_" + "httpcode" + " + " + error.networkResponse.statusCode;
            }
            // The same string resource serves as both the event id and the single map key.
            hashMap.put(this.requestManager.context.getResources().getString(R.string.Server_ResponseErrorNew), str);
            MobclickAgent.onEvent(this.requestManager.context, this.requestManager.context.getResources().getString(R.string.Server_ResponseErrorNew), hashMap);
        }
    }
}
