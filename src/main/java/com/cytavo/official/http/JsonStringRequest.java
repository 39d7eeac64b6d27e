/*
 * StringRequest that sends a UTF-8 JSON body with the shared headers and delivers the reply as
 * text.
 */
package com.cytavo.official.http;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.cytavo.official.network.HttpHelper;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class JsonStringRequest extends StringRequest {
	/** Charset for request. */
	protected static final String ENCODING = "utf-8";

	/**
	 * Evaluates to application/json; charset=utf-8.
	 */
	private static final String CONTENT_TYPE = String.format(
			"application/json; charset=%s", ENCODING);
	private String mRequestBody = null;

	public JsonStringRequest(int method, String url, String body,
			Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		mRequestBody = body;
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		return HttpHelper.getCommonHeaders();
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		String parsed;
		try {
			// Decodes with the charset named in the response headers, or Volley's default when
			// none is named; if that charset is unsupported, the catch falls back to the platform
			// default.
			parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
		} catch (UnsupportedEncodingException e) {
			parsed = new String(response.data);
		}
		return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
	}

	@Override
	public byte[] getPostBody() {
		// Older Volley asks getPostBody for POST bodies; routing it to getBody makes both paths
		// send the same bytes.
		return getBody();
	}

	@Override
	public String getBodyContentType() {
		return CONTENT_TYPE;
	}

	@Override
	public byte[] getBody() {
		try {
			// A null body sends no body; otherwise the string is encoded as UTF-8.
			return mRequestBody == null ? null : mRequestBody
					.getBytes(ENCODING);
		} catch (UnsupportedEncodingException uee) {
			VolleyLog.d("Unsupported Encoding while trying to get the bytes of %s using %s",
					mRequestBody, ENCODING);
			// Reached only if UTF-8 is unsupported; the request then goes out without a body.
			return null;
		}
	}

}
