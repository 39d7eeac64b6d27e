package com.cytavo.official.http;

import com.android.volley.VolleyError;

/**
 * State of one request, posted on the EventBus by RequestEvents: type 0 started, 1 succeeded,
 * 2 failed (with the Volley error or the server's non-zero code when there is one).
 */
public class HttpErrorEvent {
    public int type;
    public RequestInfo requestParams;
    public int errorCode;
    public VolleyError error;
}
