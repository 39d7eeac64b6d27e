/*
 * Replaces RequestTask's JSON body with a multipart/form-data body: each form field as its own
 * part, then the file's bytes under the part name file, then the closing boundary.
 */
package com.cytavo.official.network;

import org.apache.http.NameValuePair;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * One multipart/form-data upload of NetworkManager: the form fields, then the file as part "file".
 */
class UploadTask extends RequestTask {

	private static final String BOUNDARY = "----cytavo-upload-boundary";

	final List<NameValuePair> params;
	final String filePath;

	UploadTask(String url, List<NameValuePair> params, String filePath, ResultCallback callback) {
		// There is no JSON body and there are no extra headers; writeBody is overridden, so body
		// is never read.
		super(url, null, null, callback);
		this.params = params;
		this.filePath = filePath;
	}

	@Override
	String contentType() {
		return "multipart/form-data; boundary=" + BOUNDARY;
	}

	@Override
	void writeBody(OutputStream out) throws IOException {
		if (params != null) {
			for (NameValuePair param : params) {
				// A field with a null value is sent as an empty part rather than the text null.
				write(out, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + param.getName()
						+ "\"\r\n\r\n" + (param.getValue() == null ? "" : param.getValue()) + "\r\n");
			}
		}
		File file = new File(filePath);
		write(out, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
				+ file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
		// A missing or unreadable file throws here, and RequestTask.run reports it through
		// onError.
		InputStream in = new FileInputStream(file);
		try {
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
		} finally {
			in.close();
		}
		// The closing delimiter ends with two extra dashes, telling the server that no parts
		// follow.
		write(out, "\r\n--" + BOUNDARY + "--\r\n");
	}

	private static void write(OutputStream out, String text) throws IOException {
		out.write(text.getBytes("UTF-8"));
	}
}
