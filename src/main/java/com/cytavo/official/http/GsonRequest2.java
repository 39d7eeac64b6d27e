/*
 * Sends a JSON request with the shared headers and turns the reply into an object of responseClass
 * with Gson. Each reply posts a RequestEvents success or failure tagged with requestInfo, and one
 * configured URL also posts its raw body for caching.
 */
package com.cytavo.official.http;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.eventbus.SaveSquareCacheEvent;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.HttpHelper;
import com.cytavo.official.service.HttpErrorReporter;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.Map;

/**
 * Gson request for parsing JSON objects.
 * 
 */
public class GsonRequest2<T> extends com.android.volley.toolbox.JsonRequest<T> {

	/**
	 * One Gson instance per request; only parseNetworkResponse uses it.
	 */
	private Gson gson = new Gson();
	private Class<T> responseClass;
	private RequestInfo requestInfo;

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		return HttpHelper.getCommonHeaders();
	}

	public GsonRequest2(int method, String url, String requestBody,
			Class<T> responseClass, Response.Listener<T> listener,
			Response.ErrorListener errorListener, RequestInfo requestInfo) {
		super(method, url, requestBody, listener, errorListener);
		this.responseClass = responseClass;
		this.requestInfo = requestInfo;
	}

	public GsonRequest2(String url, String requestBody,
			Class<T> responseClass, Response.Listener<T> listener,
			Response.ErrorListener errorListener, RequestInfo requestInfo) {
		// Method 0 is Volley's GET.
		this(0, url, requestBody, responseClass, listener, errorListener,
				requestInfo);
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		String responseBody = null;
		try {
			responseBody = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			// Posted before Gson runs, so the cache event goes out even when the body then fails
			// to parse.
			if (getUrl().equals(ApiConfig.squareCacheUrl)) {
				EventBus.getDefault().post(new SaveSquareCacheEvent(responseBody));
			}
			// Gson returns null for an empty body instead of throwing, so an empty reply is
			// delivered as a null success while the finally block posts a failure.
			return Response.success(gson.fromJson(responseBody, responseClass),
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (Exception e) {
			// Parse errors are logged with the URL and the raw body, except for the one URL in
			// ApiConfig.ignoredErrorUrl.
			if(getUrl() != null && !getUrl().equals(ApiConfig.ignoredErrorUrl)){
				CrashHandler.saveCrashLog(e, HttpErrorReporter.buildLogMessage(getUrl(), responseBody));
			}

			responseBody = null;
			return Response.error(new ParseError(e));
		} finally {
			// Runs on every path. A failed parse clears the body above, so only a parsed non-empty body posts success.
			if (TextUtils.isEmpty(responseBody)) {
				RequestEvents.postRequestFailed(requestInfo);
			} else {
				RequestEvents.postRequestSucceeded(requestInfo);
			}
		}

	}
}
