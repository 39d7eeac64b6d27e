/*
 * Runs one POST on a worker thread. It opens a connection with HttpHelper.open, writes the body
 * through the overridable contentType and writeBody, and reads the reply as UTF-8. It then reports
 * onFinish followed by onSuccess or onError.
 */
package com.cytavo.official.network;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * One JSON POST of NetworkManager, run on its executor.
 */
class RequestTask implements Runnable {

	final String url;
	final String body;
	final Map<String, String> headers;
	final ResultCallback callback;

	RequestTask(String url, String body, Map<String, String> headers, ResultCallback callback) {
		this.url = url;
		this.body = body;
		this.headers = headers;
		this.callback = callback;
	}

	/** The body's Content-Type and the body itself: JSON here, a form in an UploadTask. */
	String contentType() {
		return "application/json; charset=utf-8";
	}

	void writeBody(OutputStream out) throws IOException {
		out.write(body.getBytes("UTF-8"));
	}

	@Override
	public void run() {
		String reply;
		try {
			HttpURLConnection connection = HttpHelper.open(url, headers);
			// Output must be enabled before getOutputStream, or the body cannot be written.
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", contentType());
			try {
				OutputStream out = connection.getOutputStream();
				try {
					writeBody(out);
				} finally {
					out.close();
				}
			} catch (IOException e) {
				// HttpHelper.read, which disconnects in its finally, is never reached on a write
				// failure, so the connection is closed here.
				connection.disconnect();
				throw e;
			}
			reply = new String(HttpHelper.read(connection), "UTF-8");
		} catch (IOException e) {
			// On every path onFinish comes before the outcome call, matching the order
			// ResultCallback documents.
			callback.onFinish();
			callback.onError(new RequestException(e.toString()));
			return;
		} catch (RequestException e) {
			callback.onFinish();
			callback.onError(e);
			return;
		}
		callback.onFinish();
		callback.onSuccess(reply);
	}
}
