/*
 * Volley JSON-array request that sends a JSON string as its body; the only change it makes to the
 * base request is the header set.
 */
package com.cytavo.official.http;

import java.util.Map;

import org.json.JSONArray;

import com.cytavo.official.network.HttpHelper;

public class AuthJsonArrayRequest extends com.android.volley.toolbox.JsonArrayRequest {
    public AuthJsonArrayRequest(int method, String url, String jsonRequest,
			com.android.volley.Response.Listener<JSONArray> listener,
			com.android.volley.Response.ErrorListener errorListener) {
		super(method, url, jsonRequest, listener, errorListener);
	}

	/**
	 * Every send uses the map from HttpHelper.getCommonHeaders() in place of Volley's default
	 * empty header map.
	 */
	@Override
	public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
		return HttpHelper.getCommonHeaders();
	}
}
