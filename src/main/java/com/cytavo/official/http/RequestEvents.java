/*
 * Static helpers that post request lifecycle events on the default EventBus. A RequestParamsHolder
 * is what RequestManager posts for a request built while offline; an HttpErrorEvent carries the
 * stage in type: 0 started, 1 succeeded, 2 failed. The three failure methods differ only in also
 * setting an error code or a VolleyError.
 */
package com.cytavo.official.http;

import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

/**
 * 网络请求事件
 */
public class RequestEvents {

    public static void postRequestCreated(RequestInfo requestInfo) {
        RequestParamsHolder holder = new RequestParamsHolder();
        holder.requestParams = requestInfo;
        EventBus.getDefault().post(holder);
    }

    public static void postRequestFailed(RequestInfo requestInfo) {
        HttpErrorEvent event = new HttpErrorEvent();
        // Subscribers cannot tell the failure variants apart by type; errorCode and error keep
        // their defaults unless a variant sets them.
        event.type = 2;
        event.requestParams = requestInfo;
        EventBus.getDefault().post(event);
    }

    public static void postRequestFailedWithCode(RequestInfo requestInfo,int code) {
        HttpErrorEvent event = new HttpErrorEvent();
        event.type = 2;
        event.requestParams = requestInfo;
        event.errorCode=code;
        EventBus.getDefault().post(event);
    }

    public static void postRequestFailedWithError(RequestInfo requestInfo, VolleyError error) {
        HttpErrorEvent event = new HttpErrorEvent();
        event.type = 2;
        event.requestParams = requestInfo;
        event.error = error;
        EventBus.getDefault().post(event);
    }

    public static void postRequestSucceeded(RequestInfo requestInfo) {
        HttpErrorEvent event = new HttpErrorEvent();
        event.type = 1;
        event.requestParams = requestInfo;
        EventBus.getDefault().post(event);
    }

    public static void postRequestStarted(RequestInfo requestInfo) {
        HttpErrorEvent event = new HttpErrorEvent();
        // RequestManager posts this after adding a request to its queue.
        event.type = 0;
        event.requestParams = requestInfo;
        EventBus.getDefault().post(event);
    }
}
