package com.cytavo.official.network;

import android.content.Context;

import org.apache.http.NameValuePair;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends signed JSON requests and file uploads on worker threads and reports them to a
 * ResultCallback (see there for the order of the calls).
 */
public class NetworkManager {

	private static NetworkManager instance;

	private final Context context;
	final ExecutorService executor = Executors.newCachedThreadPool();

	private NetworkManager(Context context) {
		this.context = context;
	}

	public static synchronized NetworkManager getInstance(Context context) {
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		if (instance == null || instance.context != app) {
			instance = new NetworkManager(app);
		}
		return instance;
	}

	public void sendRequest(String url, String json, ResultCallback callback) {
		sendRequest(url, json, null, callback);
	}

	/**
	 * POSTs json, signed, with the extra headers (may be null).
	 */
	public void sendRequest(String url, String json, Map<String, String> headers, ResultCallback callback) {
		if (HttpHelper.getNetworkType(context) == 0) {
			callback.onNoNetwork();
			return;
		}
		callback.onStart();
		executor.execute(new RequestTask(url, HttpHelper.signJson(json), headers, callback));
	}

	/**
	 * POSTs the form fields and the file at filePath (part "file") as multipart/form-data.
	 */
	public void uploadFile(String url, List<NameValuePair> params, String filePath, ResultCallback callback) {
		if (HttpHelper.getNetworkType(context) == 0) {
			callback.onNoNetwork();
			return;
		}
		callback.onStart();
		executor.execute(new UploadTask(url, params, filePath, callback));
	}
}
