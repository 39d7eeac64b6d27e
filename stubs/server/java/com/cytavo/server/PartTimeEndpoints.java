package com.cytavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Endpoints of the part-time / internship / position lists: one page of the jobs
 * ("jobs"), newest first, internships (intern true) or full-time positions (intern false), as a
 * bare array of SearchPostion2Bean rows; part-time jobs ("partTimeJobs": a job's type and salary
 * settling) by city, type and settling (each <= 0 for any), as FilterPartTimeJobsResponseBean rows.
 */
class PartTimeEndpoints implements Area {

	@Override
	public void register(StandIn server) {
		server.open("/position/filter/list", this::positions);
		server.open("/parttime/filter/list", this::partTimes);
	}

	Object partTimes(Req req) {
		int city = req.intParam("city", 0);
		int type = req.intParam("partTimeProfession", 0);
		int settling = req.intParam("salarySettling", 0);
		int page = Math.max(1, req.intParam("page", 1));
		int pageSize = Math.max(1, req.intParam("pageSize", 20));
		Store store = req.server.store;
		synchronized (store) {
			JsonArray reply = new JsonArray();
			int skip = (page - 1) * pageSize;
			for (JsonElement e : store.table("partTimeJobs")) {
				JsonObject part = e.getAsJsonObject();
				JsonObject job = store.find("jobs", "id", part.get("jid").getAsInt());
				if (job == null || city > 0 && job.get("cityId").getAsInt() != city
						|| type > 0 && part.get("type").getAsInt() != type
						|| settling > 0 && part.get("settling").getAsInt() != settling
						|| skip-- > 0 || reply.size() == pageSize) {
					continue;
				}
				JsonObject row = row(store, job);
				row.add("isVip", row.remove("vip"));
				row.addProperty("isPartTime", true);
				row.add("partTimeProfessionName", part.get("typeName"));
				reply.add(row);
			}
			return reply;
		}
	}

	Object positions(Req req) {
		boolean intern = "true".equals(req.param("intern"));
		int page = Math.max(1, req.intParam("page", 1));
		int pageSize = Math.max(1, req.intParam("pageSize", 20));
		Store store = req.server.store;
		synchronized (store) {
			List<JsonObject> jobs = new ArrayList<JsonObject>();
			for (JsonElement e : store.table("jobs")) {
				JsonObject job = e.getAsJsonObject();
				if (intern ? job.get("isIntern").getAsBoolean() : job.get("isFullTime").getAsBoolean()) {
					jobs.add(job);
				}
			}
			jobs.sort((a, b) -> Long.compare(b.get("createDate").getAsLong(), a.get("createDate").getAsLong()));
			JsonArray reply = new JsonArray();
			for (int i = (page - 1) * pageSize; i < jobs.size() && i < page * pageSize; i++) {
				reply.add(row(store, jobs.get(i)));
			}
			return reply;
		}
	}

	static JsonObject row(Store store, JsonObject job) {
		JsonObject corp = store.find("companies", "id", job.get("corpId").getAsInt());
		JsonObject row = new JsonObject();
		row.addProperty("jid", String.valueOf(job.get("id").getAsInt()));
		row.addProperty("name", job.get("name").getAsString());
		row.addProperty("corpName", corp == null ? "" : corp.get("name").getAsString());
		row.addProperty("corpLogo", corp == null ? null : corp.get("logoUrl").getAsString());
		row.addProperty("vip", corp != null && corp.get("isVip").getAsBoolean());
		row.addProperty("salary", job.get("salaryMin").getAsInt() + "-" + job.get("salaryMax").getAsInt());
		JsonArray cities = new JsonArray();
		cities.add(job.get("city").getAsString());
		row.add("jobCities", cities);
		row.addProperty("degree", job.get("degree").getAsString());
		row.addProperty("fullTime", job.get("isFullTime").getAsBoolean());
		row.addProperty("intern", job.get("isIntern").getAsBoolean());
		return row;
	}
}
