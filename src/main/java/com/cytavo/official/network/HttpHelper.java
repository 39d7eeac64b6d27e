/*
 * Sends plain GET requests over HttpURLConnection and builds the shared pieces that the POST tasks
 * reuse: connections with timeouts and headers, status-checked body reading, and the signed JSON
 * body. doGet checks connectivity, opens a connection with open, then reads it with read, wrapping
 * I/O failures in RequestException.
 */
package com.cytavo.official.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.cytavo.official.util.Encode;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain HTTP over HttpURLConnection, the common headers and the request signature.
 */
public class HttpHelper {

	/**
	 * Milliseconds, applied separately to connecting and to each read.
	 */
	static final int TIMEOUT = 15000;

	private final Context context;

	public HttpHelper(Context context) {
		this.context = context;
	}

	/**
	 * 0 without a connection, 1 on wifi, 2 on any other network.
	 */
	public static int getNetworkType(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing service is treated like no active network, so the result is 0 rather than a
		// crash.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return 0;
		}
		return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
	}

	public static Map<String, String> getCommonHeaders() {
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Accept", "application/json");
		headers.put("Accept-Charset", "utf-8");
		return headers;
	}

	/**
	 * Adds the time _s and the signature _sig to a JSON object: _sig signs every other field,
	 * sorted by name and joined as name=value with no separator (a nested value signs as its JSON
	 * text).
	 */
	public static String signJson(String json) {
		if (TextUtils.isEmpty(json)) {
			return "";
		}
		// Input that is not a JSON object makes Gson throw here, so the caller gets an unchecked
		// exception, not an empty string.
		JsonObject object = new JsonParser().parse(json).getAsJsonObject();
		// _s is added before the keys are collected, so the time is signed; _sig is added after,
		// so it never signs itself. Example: {"b":1,"a":"x"} at time 123 gives the string
		// _s=123a=xb=1, since '_' sorts before lowercase letters.
		object.addProperty("_s", String.valueOf(System.currentTimeMillis()));
		List<String> keys = new ArrayList<String>();
		for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
			keys.add(entry.getKey());
		}
		Collections.sort(keys);
		StringBuilder builder = new StringBuilder();
		for (String key : keys) {
			JsonElement value = object.get(key);
			builder.append(key).append('=');
			if (value.isJsonPrimitive()) {
				builder.append(value.getAsString());
			} else if (!value.isJsonNull()) {
				builder.append(value.toString());
			}
		}
		object.addProperty("_sig", Encode.encodeMD5(builder.toString()));
		return object.toString();
	}

	public byte[] doGet(String url) throws RequestException {
		if (getNetworkType(context) == 0) {
			throw new RequestException("no network");
		}
		try {
			HttpURLConnection connection = open(url, null);
			return read(connection);
		} catch (IOException e) {
			throw new RequestException(e.toString());
		}
	}

	static HttpURLConnection open(String url, Map<String, String> headers) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		// Common headers go first, so a caller header with the same name replaces them.
		for (Map.Entry<String, String> header : getCommonHeaders().entrySet()) {
			connection.setRequestProperty(header.getKey(), header.getValue());
		}
		if (headers != null) {
			for (Map.Entry<String, String> header : headers.entrySet()) {
				connection.setRequestProperty(header.getKey(), header.getValue());
			}
		}
		return connection;
	}

	/** The reply body; an HTTP error status throws. */
	static byte[] read(HttpURLConnection connection) throws IOException, RequestException {
		try {
			int status = connection.getResponseCode();
			// Any 4xx or 5xx status throws before the body is read; the finally still disconnects.
			if (status >= 400) {
				throw new RequestException("HTTP " + status);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toByteArray();
		} finally {
			connection.disconnect();
		}
	}
}
