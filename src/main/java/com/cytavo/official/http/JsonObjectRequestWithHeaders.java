/*
 * Volley JsonObjectRequest whose only change is to send the shared headers from
 * HttpHelper.getCommonHeaders; body, parsing and delivery stay the superclass's.
 */
package com.cytavo.official.http;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.cytavo.official.network.HttpHelper;

import java.util.Map;

import org.json.JSONObject;

public class JsonObjectRequestWithHeaders extends com.android.volley.toolbox.JsonObjectRequest {

	public JsonObjectRequestWithHeaders(int method, String url,
			String requestBody, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		super(method, url, requestBody, listener, errorListener);
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		// Replaces Volley's default empty header map on every request of this type.
		return HttpHelper.getCommonHeaders();
	}

}
