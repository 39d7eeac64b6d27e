/*
 * Success listener for array requests made through RequestManager: Gson converts the JSONArray
 * into an ArrayList whose elements follow responseType, which is wrapped in a NewResponseListBean
 * and posted on the default EventBus.
 */
package com.cytavo.official.http;

import com.cytavo.official.CytavoApp;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;

class JsonArrayListResponseListener implements com.android.volley.Response.Listener<JSONArray> {
    final RequestManager requestManager;
    final Type responseType;
    final RequestInfo requestParams;

    JsonArrayListResponseListener(RequestManager requestManager, Type type, RequestInfo requestInfo) {
        this.requestManager = requestManager;
        this.responseType = type;
        this.requestParams = requestInfo;
    }

    @Override
    public void onResponse(JSONArray jsonArray) {
        // A null array posts nothing and leaves CytavoApp.deviceName unchanged.
        if (jsonArray != null) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            ArrayList arrayList = (ArrayList) gson.fromJson(!(jsonArray instanceof JSONArray) ? jsonArray.toString() : NBSJSONArrayInstrumentation.toString(jsonArray), this.responseType);
            NewResponseListBean newResponseListBean = new NewResponseListBean<>();
            newResponseListBean.responseList = arrayList;
            // Attaching the RequestInfo lets subscribers match the posted list to the request that
            // asked for it.
            newResponseListBean.requestParams = this.requestParams;
            EventBus.getDefault().post(newResponseListBean);
            // Unlike JsonArrayCallbackListener, no callback message is sent; the EventBus post is
            // the only delivery.
            CytavoApp.deviceName = "";
        }
    }
}
