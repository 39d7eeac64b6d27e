/*
 * Success listener for object requests made by HttpRequestManager.request(): it parses the
 * JSONObject into responseClass with Gson and sends the result to the ResponseHandler as a success
 * message.
 */
package com.cytavo.official.http;

import com.cytavo.official.CytavoApp;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;

class JsonObjectCallbackListener implements com.android.volley.Response.Listener<JSONObject> {
    final HttpRequestManager requestManager;
    final ResponseHandler callback;
    final Class responseClass;

    JsonObjectCallbackListener(HttpRequestManager httpRequestManager, ResponseHandler callback, Class cls) {
        this.requestManager = httpRequestManager;
        this.callback = callback;
        this.responseClass = cls;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        // Sent first, so onFinish precedes onSuccess and runs even for a null object, which sends
        // no success message.
        this.callback.sendFinishMessage();
        if (jsonObject != null) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            this.callback.sendSuccessMessage(gson.fromJson(!(jsonObject instanceof JSONObject) ? jsonObject.toString() : NBSJSONObjectInstrumentation.toString(jsonObject), this.responseClass));
            // Reset only when a result was parsed.
            CytavoApp.deviceName = "";
        }
    }
}
