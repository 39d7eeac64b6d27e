/*
 * Sends a JSON request with the shared headers and expects a JSON array back. When the body is not
 * an array, it tries to read it as an ErrorResponseBean and posts that on the EventBus with the
 * request's info, but the request still fails with a ParseError. Each reply also posts a
 * RequestEvents success or failure.
 */
package com.cytavo.official.http;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.HttpHelper;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArrayRequestWithInfo extends com.android.volley.toolbox.JsonArrayRequest {

	public JsonArrayRequestWithInfo(int method, String url, String requestBody,
			Response.Listener<JSONArray> listener, Response.ErrorListener errorListener,
			RequestInfo requestInfo) {
		super(method, url, requestBody, listener, errorListener);
		this.requestInfo = requestInfo;

	}

	/**
	 * Set in the constructor after super returns and read only inside parseNetworkResponse, which
	 * runs later.
	 */
	private RequestInfo requestInfo;

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		return HttpHelper.getCommonHeaders();
	}

	@Override
	protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
		String responseBody = null;
		try {
			responseBody = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			JSONArray jsonResponse = NBSJSONArrayInstrumentation.init(responseBody);

			return Response.success(jsonResponse,
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			// responseBody is still null on this path, so the finally block posts a failure.
			CrashHandler.saveCrashLog(e);
			return Response.error(new ParseError(e));
		} catch (JSONException je) {
			CrashHandler.saveCrashLog(je);
			// The body is cleared so the finally block posts a failure, not a success.
			String body = responseBody;
			responseBody = null;
			// An empty body cannot hold an error bean, so the request fails at once.
			if (TextUtils.isEmpty(body)) {
				return Response.error(new ParseError(je));
			}

			Gson gson = new Gson();

			try {
				// A JSON object body decodes here; a body Gson cannot read throws and is caught
				// below.
				ErrorResponseBean bean = gson.fromJson(body, ErrorResponseBean.class);

				if (bean != null) {
					bean.requestParams = requestInfo;
					EventBus.getDefault().post(bean);
				}else{
					return Response.error(new ParseError(je));
				}
				// Posting the bean does not rescue the request: the error listener is still
				// called.
				return Response.error(new ParseError(je));
			} catch (Exception e) {
				CrashHandler.saveCrashLog(e);
				return Response.error(new ParseError(je));
			}

		} finally {
			// Runs on every path. A body that failed to parse was cleared above, so only a parsed
			// non-empty body posts success.
			if (TextUtils.isEmpty(responseBody)) {
				RequestEvents.postRequestFailed(requestInfo);
			} else {
				RequestEvents.postRequestSucceeded(requestInfo);
			}
		}
	}
}
