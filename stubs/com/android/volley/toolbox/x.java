/*
 * Wraps the connection's reply in an Apache HttpResponse, whose body is the error stream when the
 * status is 400 or more and the input stream otherwise, and copies only the first value of each
 * named header; additionalHeaders override the request's own headers.
 */
package com.android.volley.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;

import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the upload stack of the modified Volley the app was built with: a request that
 * implements w is POSTed as multipart/form-data (its fields, then its files); any other request
 * goes through the plain HurlStack.
 */
public class x extends HurlStack {

	private static final String BOUNDARY = "----volley-multipart-boundary";

	@Override
	public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
			throws IOException, AuthFailureError {
		if (!(request instanceof w)) {
			return super.performRequest(request, additionalHeaders);
		}
		w form = (w) request;
		HttpURLConnection connection = createConnection(new URL(request.getUrl()));
		connection.setConnectTimeout(request.getTimeoutMs());
		connection.setReadTimeout(request.getTimeoutMs());
		connection.setUseCaches(false);
		connection.setDoInput(true);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		Map<String, String> headers = new HashMap<String, String>(request.getHeaders());
		headers.putAll(additionalHeaders);
		for (Map.Entry<String, String> header : headers.entrySet()) {
			connection.addRequestProperty(header.getKey(), header.getValue());
		}
		// Set after the copied headers, so this replaces any Content-Type they carried.
		connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
		OutputStream out = connection.getOutputStream();
		if (form.b() != null) {
			for (Map.Entry<String, String> field : form.b().entrySet()) {
				write(out, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + field.getKey()
						+ "\"\r\n\r\n" + (field.getValue() == null ? "" : field.getValue()) + "\r\n");
			}
		}
		if (form.a() != null) {
			for (Map.Entry<String, File> part : form.a().entrySet()) {
				write(out, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + part.getKey()
						+ "\"; filename=\"" + part.getValue().getName()
						+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
				InputStream in = new FileInputStream(part.getValue());
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				in.close();
				write(out, "\r\n");
			}
		}
		write(out, "--" + BOUNDARY + "--\r\n");
		out.close();

		int status = connection.getResponseCode();
		BasicHttpResponse response = new BasicHttpResponse(new BasicStatusLine(
				new ProtocolVersion("HTTP", 1, 1), status, connection.getResponseMessage()));
		BasicHttpEntity entity = new BasicHttpEntity();
		entity.setContent(status >= 400 ? connection.getErrorStream() : connection.getInputStream());
		entity.setContentLength(connection.getContentLength());
		response.setEntity(entity);
		for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
			if (header.getKey() != null) {
				response.addHeader(header.getKey(), header.getValue().get(0));
			}
		}
		return response;
	}

	private static void write(OutputStream out, String text) throws IOException {
		out.write(text.getBytes("UTF-8"));
	}
}
