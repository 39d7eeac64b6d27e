package com.cytavo.official.network;

import org.apache.http.NameValuePair;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.List;

/**
 * One multipart/form-data upload of NetworkManager: the form fields, then the file as part "file".
 */
class UploadTask implements Runnable {

	private static final String BOUNDARY = "----cytavo-upload-boundary";

	final String url;
	final List<NameValuePair> params;
	final String filePath;
	final ResultCallback callback;

	UploadTask(String url, List<NameValuePair> params, String filePath, ResultCallback callback) {
		this.url = url;
		this.params = params;
		this.filePath = filePath;
		this.callback = callback;
	}

	@Override
	public void run() {
		String reply;
		try {
			HttpURLConnection connection = HttpHelper.open(url, null);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			OutputStream out = connection.getOutputStream();
			if (params != null) {
				for (NameValuePair param : params) {
					write(out, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + param.getName()
							+ "\"\r\n\r\n" + (param.getValue() == null ? "" : param.getValue()) + "\r\n");
				}
			}
			File file = new File(filePath);
			write(out, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
					+ file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
			InputStream in = new FileInputStream(file);
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			in.close();
			write(out, "\r\n--" + BOUNDARY + "--\r\n");
			out.close();
			reply = new String(HttpHelper.read(connection), "UTF-8");
		} catch (IOException e) {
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

	private static void write(OutputStream out, String text) throws IOException {
		out.write(text.getBytes("UTF-8"));
	}
}
