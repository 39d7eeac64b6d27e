/*
 * Success listener for array requests made by HttpRequestManager.request(): it converts the
 * JSONArray into a list of RequestOptions.responseType elements with Gson. The list is sent,
 * wrapped in a NewResponseListBean, as a list-success message.
 */
package com.cytavo.official.http;

import com.cytavo.official.CytavoApp;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;

class JsonArrayCallbackListener implements com.android.volley.Response.Listener<JSONArray> {
    final HttpRequestManager requestManager;
    final ResponseHandler callback;
    final Type responseType;

    JsonArrayCallbackListener(HttpRequestManager httpRequestManager, ResponseHandler callback, Type type) {
        this.requestManager = httpRequestManager;
        this.callback = callback;
        this.responseType = type;
    }

    @Override
    public void onResponse(JSONArray jsonArray) {
        // Sent before any result, so onFinish runs ahead of onListSuccess and still runs when the
        // array is null.
        this.callback.sendFinishMessage();
        if (jsonArray != null) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            // For a Type such as List<X>, Gson builds an ArrayList, which this cast needs.
            ArrayList arrayList = (ArrayList) gson.fromJson(!(jsonArray instanceof JSONArray) ? jsonArray.toString() : NBSJSONArrayInstrumentation.toString(jsonArray), this.responseType);
            NewResponseListBean newResponseListBean = new NewResponseListBean<>();
            newResponseListBean.responseList = arrayList;
            this.callback.sendListSuccessMessage(newResponseListBean);
            CytavoApp.deviceName = "";
        }
    }
}
