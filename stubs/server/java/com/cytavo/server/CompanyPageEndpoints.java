package com.cytavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of a company's page: its header (with the user's follow state from
 * "corpFollows" and its latest campus project), introduction, positions ("jobs"), employees
 * ("corpStaff": current and former, with the split by job, degree and previous company), and
 * the campus project's detail with collecting and uncollecting it ("projectFavs").
 */
class CompanyPageEndpoints implements Area {

	/** Code of a project the server doesn't know, which the app checks. */
	static final int NO_PROJECT = 106;

	@Override
	public void register(StandIn server) {
		server.user("/corp/index", this::index);
		server.user("/corp/introduce", this::introduce);
		server.user("/corp/position/list", this::positions);
		server.user("/corp/employee/list", this::employees);
		server.user("/corp/employee/current", req -> staff(req, false));
		server.user("/corp/employee/former", req -> staff(req, true));
		server.user("/campus/project/detail", this::project);
		server.user("/campus/project/fav/add", req -> collect(req, true));
		server.user("/campus/project/fav/cancel", req -> collect(req, false));
	}

	static JsonObject company(Req req) {
		return req.server.store.find("companies", "id", req.intParam("corpId", 0));
	}

	Object index(Req req) throws Exception {
		Store store = req.server.store;
		synchronized (store) {
			JsonObject c = company(req);
			if (c == null) {
				return Reply.result(1, "No such company");
			}
			int corpId = c.get("id").getAsInt();
			JsonObject reply = Reply.result(0, "ok");
			reply.addProperty("corpId", corpId);
			reply.addProperty("corpName", c.get("name").getAsString());
			reply.addProperty("logoUrl", c.get("logoUrl").getAsString());
			reply.addProperty("industryName", c.get("industry").getAsString());
			reply.addProperty("cityName", c.get("city").getAsString());
			reply.addProperty("scaleName", c.get("scale").getAsString());
			reply.addProperty("isfollowed", CompanyEndpoints.followed(store, req.uid()).contains(corpId));
			long latest = -1;
			for (JsonElement e : store.table("projects")) {
				JsonObject p = e.getAsJsonObject();
				if (p.get("corpId").getAsInt() == corpId && p.get("createDate").getAsLong() > latest) {
					latest = p.get("createDate").getAsLong();
					reply.addProperty("projectId", p.get("id").getAsString());
				}
			}
			return reply;
		}
	}

	Object introduce(Req req) {
		synchronized (req.server.store) {
			JsonObject c = company(req);
			if (c == null) {
				return Reply.result(1, "No such company");
			}
			JsonObject reply = Reply.result(0, "ok");
			reply.addProperty("scaleName", c.get("scale").getAsString());
			reply.addProperty("qualityName", c.get("quality").getAsString());
			reply.addProperty("cityName", c.get("city").getAsString());
			reply.addProperty("introduction", c.get("intro").getAsString());
			return reply;
		}
	}

	/** The company's jobs, newest first, page and pageSize. */
	Object positions(Req req) {
		Store store = req.server.store;
		int page = Math.max(1, req.intParam("page", 1));
		int pageSize = Math.max(1, req.intParam("pageSize", 30));
		List<JsonObject> jobs = new ArrayList<JsonObject>();
		synchronized (store) {
			JsonObject c = company(req);
			if (c == null) {
				return Reply.result(1, "No such company");
			}
			for (JsonElement e : store.table("jobs")) {
				JsonObject job = e.getAsJsonObject();
				if (job.get("corpId").getAsInt() == c.get("id").getAsInt()) {
					JsonObject item = new JsonObject();
					// full-time rows (1) carry jobId/jobName, internships (2) internId/internName
					boolean intern = job.get("isIntern").getAsBoolean();
					item.addProperty("infoType", intern ? 2 : 1);
					item.addProperty(intern ? "internId" : "jobId", job.get("id").getAsString());
					item.addProperty(intern ? "internName" : "jobName", job.get("name").getAsString());
					item.addProperty("companyName", c.get("name").getAsString());
					item.addProperty("logoUrl", c.get("logoUrl").getAsString());
					item.addProperty("vip", c.get("isVip").getAsBoolean());
					item.addProperty("cityName", job.get("city").getAsString());
					item.addProperty("salaryMin", job.get("salaryMin").getAsInt());
					item.addProperty("salaryMax", job.get("salaryMax").getAsInt());
					item.addProperty("educationDegreeName", job.get("degree").getAsString());
					item.addProperty("workedYearMin", job.get("workedYearMin").getAsInt());
					item.addProperty("createTimeInMain", job.get("createDate").getAsLong());
					jobs.add(item);
				}
			}
		}
		jobs.sort((a, b) -> Long.compare(b.get("createTimeInMain").getAsLong(), a.get("createTimeInMain").getAsLong()));
		JsonArray list = new JsonArray();
		for (int i = (page - 1) * pageSize; i < Math.min(jobs.size(), page * pageSize); i++) {
			list.add(jobs.get(i));
		}
		JsonObject reply = Reply.result(0, "ok");
		reply.addProperty("count", jobs.size());
		reply.add("baseInfoList", list);
		return reply;
	}

	List<JsonObject> staffOf(Req req, boolean left) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonElement e : req.server.store.table("corpStaff")) {
			JsonObject row = e.getAsJsonObject();
			if (row.get("corpId").getAsInt() == req.intParam("corpId", 0) && row.get("left").getAsBoolean() == left) {
				rows.add(row);
			}
		}
		return rows;
	}

	/** Some current and former employees and the current staff's split by job, degree and origin. */
	Object employees(Req req) {
		synchronized (req.server.store) {
			if (company(req) == null) {
				return Reply.result(1, "No such company");
			}
			List<JsonObject> current = staffOf(req, false);
			JsonObject reply = Reply.result(0, "ok");
			reply.add("curEmployee", faces(current));
			reply.add("exEmployee", faces(staffOf(req, true)));
			reply.add("positionAnalysis", split(current, "job"));
			reply.add("degreeAnalysis", split(current, "degree"));
			reply.add("prevCorpAnalysis", split(current, "prevCorp"));
			return reply;
		}
	}

	static JsonObject faces(List<JsonObject> rows) {
		JsonArray list = new JsonArray();
		for (JsonObject row : rows) {
			JsonObject face = new JsonObject();
			face.add("name", row.get("name"));
			face.add("avatarUrl", row.get("avatar"));
			list.add(face);
		}
		JsonObject group = new JsonObject();
		group.add("employeeList", list);
		return group;
	}

	/** Rows counted by a field (empty values left out): [{description, percent, count}]. */
	static JsonArray split(List<JsonObject> rows, String field) {
		Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
		for (JsonObject row : rows) {
			String value = row.get(field).getAsString();
			if (!value.isEmpty()) {
				counts.put(value, counts.getOrDefault(value, 0) + 1);
			}
		}
		JsonArray list = new JsonArray();
		for (Map.Entry<String, Integer> entry : counts.entrySet()) {
			JsonObject item = new JsonObject();
			item.addProperty("description", entry.getKey());
			item.addProperty("percent", entry.getValue() / (double) rows.size());
			item.addProperty("count", entry.getValue());
			list.add(item);
		}
		return list;
	}

	/** The current (left false) or former employees, page by page (pageSize 20 by default). */
	Object staff(Req req, boolean left) {
		int page = Math.max(1, req.intParam("page", 1));
		int pageSize = Math.max(1, req.intParam("pageSize", 20));
		synchronized (req.server.store) {
			if (company(req) == null) {
				return Reply.result(1, "No such company");
			}
			List<JsonObject> rows = staffOf(req, left);
			JsonArray list = new JsonArray();
			for (int i = (page - 1) * pageSize; i < Math.min(rows.size(), page * pageSize); i++) {
				JsonObject row = rows.get(i);
				JsonObject person = new JsonObject();
				person.addProperty("uid", row.get("uid").getAsString());
				person.add("name", row.get("name"));
				person.add("img", row.get("avatar"));
				person.add("city", row.get("city"));
				person.add(left ? "prevJob" : "currJob", row.get("job"));
				if (left) {
					person.add("currJob", row.get("nowJob"));
				}
				list.add(person);
			}
			JsonObject reply = Reply.result(0, "ok");
			reply.add(left ? "preEmployeeList" : "list", list);
			reply.addProperty("preEmployeeCount", rows.size());
			reply.addProperty("hasMore", page * pageSize < rows.size());
			return reply;
		}
	}

	/** A campus project with its company, one application stage from its dates, and the user's collect. */
	Object project(Req req) throws Exception {
		Store store = req.server.store;
		int uid = req.uid();
		synchronized (store) {
			JsonObject p = store.find("projects", "id", req.intParam("projectId", 0));
			if (p == null) {
				return Reply.result(NO_PROJECT, "No such project");
			}
			JsonObject c = store.find("companies", "id", p.get("corpId").getAsInt());
			JsonObject reply = Reply.result(0, "ok");
			reply.add("id", p.get("id"));
			reply.add("corpId", p.get("corpId"));
			reply.add("corpName", c.get("name"));
			reply.add("title", p.get("title"));
			reply.addProperty("content", "<p>" + p.get("title").getAsString() + "</p><p>" + p.get("cities").getAsString() + "</p>");
			reply.add("h5Url", p.get("h5Url"));
			reply.add("isOnlineApply", p.get("isOnlineApply"));
			reply.addProperty("applyUrl", "http://m.cytavo.example/campus/apply/" + p.get("id").getAsString());
			long start = p.get("startTime").getAsLong(), end = p.get("endTime").getAsLong(), now = System.currentTimeMillis();
			JsonObject stage = new JsonObject();
			stage.addProperty("name", "网申");
			stage.addProperty("startDate", start);
			stage.addProperty("endDate", end);
			stage.addProperty("status", end > 0 && end < now ? -1 : start > now ? 1 : 0);
			JsonArray stages = new JsonArray();
			stages.add(stage);
			reply.add("statusList", stages);
			reply.addProperty("fav", collected(store, uid, p.get("id").getAsInt()) >= 0);
			return reply;
		}
	}

	static int collected(Store store, int uid, int projectId) {
		JsonArray favs = store.table("projectFavs");
		for (int i = 0; i < favs.size(); i++) {
			JsonObject row = favs.get(i).getAsJsonObject();
			if (row.get("uid").getAsInt() == uid && row.get("projectId").getAsInt() == projectId) {
				return i;
			}
		}
		return -1;
	}

	/** Collects (add) or uncollects project "id" for the user. */
	Object collect(Req req, boolean add) throws Exception {
		Store store = req.server.store;
		int uid = req.uid();
		synchronized (store) {
			JsonObject p = store.find("projects", "id", req.intParam("id", 0));
			if (p == null) {
				return Reply.result(NO_PROJECT, "No such project");
			}
			int projectId = p.get("id").getAsInt();
			int row = collected(store, uid, projectId);
			if (add && row < 0) {
				JsonObject fav = new JsonObject();
				fav.addProperty("uid", uid);
				fav.addProperty("projectId", projectId);
				store.table("projectFavs").add(fav);
			} else if (!add && row >= 0) {
				store.table("projectFavs").remove(row);
			}
			return Reply.result(0, "ok");
		}
	}
}
