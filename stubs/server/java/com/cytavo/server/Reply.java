package com.cytavo.server;

import com.google.gson.JsonArray;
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

	/** A job row of a company's or an HR's job list. */
	static JsonObject job(JsonObject job, JsonObject corp) {
		JsonObject item = new JsonObject();
		item.addProperty("jid", job.get("id").getAsString());
		item.add("name", job.get("name"));
		item.add("corpName", corp.get("name"));
		item.add("corpLogo", corp.get("logoUrl"));
		item.addProperty("salary", job.get("salaryMin").getAsInt() + "-" + job.get("salaryMax").getAsInt());
		JsonArray cities = new JsonArray();
		cities.add(job.get("city"));
		item.add("jobCities", cities);
		item.add("degree", job.get("degree"));
		item.add("isFullTime", job.get("isFullTime"));
		item.add("isIntern", job.get("isIntern"));
		return item;
	}
}
