package com.cytavo.official.http;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;

class ErrorResponseListener implements Response.ErrorListener {


    final HttpRequestManager owner;
    final ResultCallback callback;

    ErrorResponseListener(HttpRequestManager owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error skips both calls. Unlike the success path, onError runs here directly
        // rather than through the executor.
        if (null != error) {
            callback.onFinish();
            callback.onError(new RequestException(error.getMessage()));
        }
    }
}
