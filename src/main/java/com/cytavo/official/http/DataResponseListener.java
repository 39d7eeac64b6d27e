package com.cytavo.official.http;

import com.android.volley.Response;
import com.cytavo.official.network.ResultCallback;

/**
 * Plain success listener with no response-code check. A null body is dropped without
 * onFinish.
 */
class DataResponseListener implements Response.Listener<String> {

    final HttpRequestManager owner;
    final ResultCallback callback;

    DataResponseListener(HttpRequestManager owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        if (null != response) {
            callback.onFinish();
            owner.executor.execute(new DataResponseRunnable(this, response));
        }
    }
}
