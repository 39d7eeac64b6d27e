package com.cytavo.server;

import com.google.gson.JsonObject;

/**
 * A reply with its own status and content type (images, files, errors).
 */
public class Reply {
	final int status;
	final String contentType;
	final byte[] body;

	public Reply(int status, String contentType, byte[] body) {
		this.status = status;
		this.contentType = contentType;
		this.body = body;
	}

	/** The app's reply shape: {"code": code, "msg": msg}. */
	public static JsonObject result(int code, String msg) {
		JsonObject o = new JsonObject();
		o.addProperty("code", code);
		o.addProperty("msg", msg);
		return o;
	}

	/** code 0 with data. */
	public static JsonObject ok(Object data) {
		JsonObject o = result(0, "ok");
		o.add("data", StandIn.GSON.toJsonTree(data));
		return o;
	}
}
