package com.cytavo.official.http;

import java.util.Map;

import org.json.JSONArray;

import com.cytavo.official.network.HttpHelper;

/**
 * Sends the request body as a JSON string and attaches the common headers to every request.
 */
public class AuthJsonArrayRequest extends com.android.volley.toolbox.t {
    public AuthJsonArrayRequest(int method, String url, String jsonRequest,
			com.android.volley.s.b_2<JSONArray> listener,
			com.android.volley.s.a_2 errorListener) {
		super(method, url, jsonRequest, listener, errorListener);
	}

	/**
	 * Built fresh on each call, so header values reflect the state at the time of the call.
	 */
	@Override
	public Map<String, String> k() throws com.android.volley.a_2 {
		return HttpHelper.buildCommonHeaders();
	}
}
