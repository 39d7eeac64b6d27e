package com.cytavo.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request as the endpoints read it: its parameters from the query, a JSON body, a form or a
 * multipart body (with its files), its ticket and its user.
 */
public class Req {

	/** The app signs with its package name (util.Encode / stubs/native/Encode.c). */
	static final String SIGN_KEY = "com.cytavo.lbs";

	final StandIn server;
	final String method;
	final String path;
	final String remoteAddress;
	/** All parameters as JSON: query, JSON body or form fields. */
	final JsonObject params = new JsonObject();
	final Map<String, byte[]> files = new HashMap<String, byte[]>();
	final Map<String, String> fileNames = new HashMap<String, String>();
	boolean jsonBody;

	Req(StandIn server, HttpExchange exchange) throws IOException {
		this.server = server;
		this.method = exchange.getRequestMethod();
		this.path = exchange.getRequestURI().getPath();
		this.remoteAddress = exchange.getRemoteAddress().getAddress().getHostAddress();
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			readForm(query);
		}
		byte[] body = readAll(exchange.getRequestBody());
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		type = type == null ? "" : type;
		String text = new String(body, StandardCharsets.UTF_8).trim();
		if (type.startsWith("multipart/form-data")) {
			readMultipart(body, type.substring(type.indexOf("boundary=") + 9));
		} else if (type.startsWith("application/x-www-form-urlencoded")) {
			readForm(text);
		} else if (text.startsWith("{")) {
			jsonBody = true;
			for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
				params.add(e.getKey(), e.getValue());
			}
		}
	}

	public String path() {
		return path;
	}

	/** A parameter as text, or null. */
	public String param(String name) {
		JsonElement e = params.get(name);
		if (e == null || e.isJsonNull()) {
			return null;
		}
		return e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	public int intParam(String name, int fallback) {
		String value = param(name);
		try {
			return value == null || value.isEmpty() ? fallback : (int) Double.parseDouble(value);
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	public JsonObject params() {
		return params;
	}

	/** Content of an uploaded file part, or null. */
	public byte[] file(String part) {
		return files.get(part);
	}

	public String fileName(String part) {
		return fileNames.get(part);
	}

	public String ticket() {
		return param("_t");
	}

	/** The signed-in user of the ticket. */
	public JsonObject user() throws TicketInvalidException {
		JsonObject user = server.store.userForTicket(ticket());
		if (user == null) {
			throw new TicketInvalidException();
		}
		return user;
	}

	public int uid() throws TicketInvalidException {
		return user().get("uid").getAsInt();
	}

	/** http://host:port of this server, for addresses that point back at it. */
	public String root() {
		return server.root;
	}

	public String remoteAddress() {
		return remoteAddress;
	}

	/**
	 * A JSON body must carry _sig: the MD5 of its other fields sorted by name, joined as
	 * name=value (a nested value as its JSON text), followed by the app's package name.
	 */
	boolean signatureValid() {
		if (!jsonBody) {
			return true;
		}
		String sig = param("_sig");
		if (sig == null) {
			return false;
		}
		List<String> keys = new ArrayList<String>();
		for (Map.Entry<String, JsonElement> e : params.entrySet()) {
			if (!"_sig".equals(e.getKey())) {
				keys.add(e.getKey());
			}
		}
		Collections.sort(keys);
		StringBuilder text = new StringBuilder();
		for (String key : keys) {
			JsonElement value = params.get(key);
			text.append(key).append('=');
			if (value.isJsonPrimitive()) {
				text.append(value.getAsString());
			} else if (!value.isJsonNull()) {
				text.append(value.toString());
			}
		}
		return sig.equals(md5(text + SIGN_KEY));
	}

	static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private void readForm(String form) throws UnsupportedEncodingException {
		for (String pair : form.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
			String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
			params.addProperty(key, value);
		}
	}

	private void readMultipart(byte[] body, String boundary) {
		if (boundary.startsWith("\"")) {
			boundary = boundary.substring(1, boundary.length() - 1);
		}
		byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int start = indexOf(body, delimiter, 0);
		while (start >= 0) {
			int headersStart = start + delimiter.length + 2;
			int next = indexOf(body, delimiter, headersStart);
			if (next < 0 || headersStart >= body.length) {
				break;
			}
			int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
			String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
			int contentStart = headersEnd + 4;
			int contentEnd = next - 2;
			byte[] content = new byte[Math.max(0, contentEnd - contentStart)];
			System.arraycopy(body, contentStart, content, 0, content.length);
			String name = attribute(headers, "name");
			String fileName = attribute(headers, "filename");
			if (fileName != null) {
				files.put(name, content);
				fileNames.put(name, fileName);
			} else if (name != null) {
				params.addProperty(name, new String(content, StandardCharsets.UTF_8));
			}
			start = next;
		}
	}

	private static String attribute(String headers, String name) {
		String key = " " + name + "=\"";
		int i = headers.indexOf(key);
		if (i < 0) {
			key = ";" + name + "=\"";
			i = headers.indexOf(key);
		}
		if (i < 0) {
			return null;
		}
		int from = i + key.length();
		return headers.substring(from, headers.indexOf('"', from));
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer:
		for (int i = from; i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
