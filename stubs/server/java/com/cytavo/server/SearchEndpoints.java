package com.cytavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Endpoints of the search: positions ("jobs"), companies, people ("users") and campus
 * projects matching the words, a page at a time (people narrowed by the filter's company, school,
 * industry, degree, work years and scale); suggestions and hot words of a tab; the job search
 * screen's jobs; and the result rows' actions: a job's interest or favourite ("jobFavs") and
 * favouring a campus project ("projectFavs"); following a company is CompanyEndpoints' /corp/follow.
 */
class SearchEndpoints implements Area {

	/** Tab numbers of the search screen. */
	static final int COMPANY = 1;
	static final int POSITION = 2;
	static final int PERSON = 3;
	static final int CAMPUS = 4;

	@Override
	public void register(StandIn server) {
		server.user("/search/position", this::positions);
		server.user("/search/company", req -> list(req, COMPANY));
		server.user("/search/person", req -> list(req, PERSON));
		server.user("/search/campus", req -> list(req, CAMPUS));
		server.user("/search/suggest/company", req -> suggest(req, COMPANY));
		server.user("/search/suggest/position", req -> suggest(req, POSITION));
		server.user("/search/suggest/person", req -> suggest(req, PERSON));
		server.user("/search/suggest/campus", req -> suggest(req, CAMPUS));
		server.user("/search/hot", this::hot);
		server.user("/interest/add", req -> mark(req, "jobFavs", "jid", "jobs", true));
		server.user("/interest/cancel", req -> mark(req, "jobFavs", "jid", "jobs", false));
		server.user("/campus/fav/add", req -> fav(req, true));
		server.user("/campus/fav/cancel", req -> fav(req, false));
		server.user("/search/jobs", this::jobs);
		server.user("/search/person/filter", this::personFilter);
	}

	/** Jobs whose name or company has the keyword; jobType 1 full-time, 3 internships, 4 part-time. */
	Object positions(Req req) throws Exception {
		int uid = req.uid();
		String type = req.param("jobType");
		Store store = req.server.store;
		synchronized (store) {
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonElement e : store.table("jobs")) {
				JsonObject job = e.getAsJsonObject();
				boolean full = job.get("isFullTime").getAsBoolean();
				boolean intern = job.get("isIntern").getAsBoolean();
				JsonObject corp = store.find("companies", "id", job.get("corpId").getAsInt());
				if (matches(req, job.get("name").getAsString(), corp == null ? "" : corp.get("name").getAsString())
						&& (type == null || "1".equals(type) && full || "3".equals(type) && intern
								|| "4".equals(type) && !full && !intern)) {
					JsonObject row = PartTimeEndpoints.row(store, job);
					row.addProperty("isFav", has(store, "jobFavs", "jid", uid, job.get("id").getAsString()));
					rows.add(row);
				}
			}
			return page(req, rows);
		}
	}

	/** Companies, people or campus projects with the keyword, as {data: {isLastPage, list}}. */
	Object list(Req req, int tab) throws Exception {
		int uid = req.uid();
		Store store = req.server.store;
		synchronized (store) {
			List<JsonObject> rows = new ArrayList<JsonObject>();
			if (tab == COMPANY) {
				for (JsonElement e : store.table("companies")) {
					JsonObject corp = e.getAsJsonObject();
					if (matches(req, corp.get("name").getAsString(), corp.get("industry").getAsString())) {
						rows.add(corp(store, uid, corp));
					}
				}
			} else if (tab == PERSON) {
				for (JsonElement e : store.table("users")) {
					JsonObject user = e.getAsJsonObject();
					if (user.get("uid").getAsInt() != uid && matches(req, user.get("name").getAsString(),
							text(user, "school"), text(user, "major")) && filtered(req, store, user)) {
						JsonObject p = new JsonObject();
						p.addProperty("uid", user.get("uid").getAsString());
						p.addProperty("name", user.get("name").getAsString());
						p.addProperty("avatar", text(user, "avatar"));
						p.addProperty("schoolOrCorp", text(user, "school"));
						p.addProperty("majorOrPosition", text(user, "major"));
						rows.add(p);
					}
				}
			} else {
				for (JsonElement e : store.table("projects")) {
					JsonObject project = e.getAsJsonObject();
					JsonObject corp = store.find("companies", "id", project.get("corpId").getAsInt());
					if (matches(req, project.get("title").getAsString(), corp == null ? "" : corp.get("name").getAsString())) {
						JsonObject c = new JsonObject();
						c.addProperty("projectId", project.get("id").getAsInt());
						c.addProperty("title", project.get("title").getAsString());
						c.addProperty("corpName", corp == null ? "" : corp.get("name").getAsString());
						c.addProperty("corpLogo", corp == null ? null : corp.get("logoUrl").getAsString());
						c.addProperty("isVip", corp != null && corp.get("isVip").getAsBoolean());
						JsonArray cities = new JsonArray();
						for (String city : project.get("cities").getAsString().split(",")) {
							cities.add(city.trim());
						}
						c.add("cityNameList", cities);
						c.addProperty("startDate", project.get("startTime").getAsLong());
						c.addProperty("endDate", project.get("endTime").getAsLong());
						c.addProperty("h5Url", project.get("h5Url").getAsString());
						c.addProperty("isFav", has(store, "projectFavs", "projectId", uid, project.get("id").getAsString()) ? 1 : 0);
						rows.add(c);
					}
				}
			}
			JsonArray page = page(req, rows);
			JsonObject data = new JsonObject();
			data.addProperty("isLastPage", page.size() < req.intParam("pageSize", 30) ? 1 : 0);
			data.add("list", page);
			return Reply.ok(data);
		}
	}

	/** Whether the user passes each filter the request sets (ids for industry, degree, work years). */
	private static boolean filtered(Req req, Store store, JsonObject user) {
		JsonObject corp = user.has("corpId") ? store.find("companies", "id", user.get("corpId").getAsInt()) : null;
		String[] wanted = { req.param("company"), req.param("school"), req.param("industry"), req.param("degree"),
				req.param("experience"), req.param("scale") };
		String[] has = { corp == null ? "" : corp.get("name").getAsString(), text(user, "school"),
				corp == null ? "" : corp.get("industryId").getAsString(),
				String.valueOf(DEGREES.indexOf(text(user, "degree")) + 1), text(user, "workYears"),
				corp == null ? "" : corp.get("scale").getAsString() };
		for (int i = 0; i < wanted.length; i++) {
			if (wanted[i] != null && !wanted[i].isEmpty() && !wanted[i].equals(has[i])) {
				return false;
			}
		}
		return true;
	}

	/** The degree names in the order of the app's degree ids (1 to 4). */
	static final List<String> DEGREES = java.util.Arrays.asList("College", "Bachelor", "Master", "Doctor");

	/** The companies and schools the people filter offers, as {data: {companies, schools}} of {id, name}. */
	Object personFilter(Req req) throws Exception {
		Store store = req.server.store;
		synchronized (store) {
			JsonObject data = new JsonObject();
			JsonArray corps = new JsonArray();
			for (JsonElement e : store.table("companies")) {
				JsonObject c = new JsonObject();
				c.addProperty("id", e.getAsJsonObject().get("id").getAsInt());
				c.addProperty("name", e.getAsJsonObject().get("name").getAsString());
				corps.add(c);
			}
			Set<String> names = new LinkedHashSet<String>();
			for (JsonElement e : store.table("users")) {
				if (!text(e.getAsJsonObject(), "school").isEmpty()) {
					names.add(text(e.getAsJsonObject(), "school"));
				}
			}
			JsonArray schools = new JsonArray();
			for (String name : names) {
				JsonObject s = new JsonObject();
				s.addProperty("id", schools.size() + 1);
				s.addProperty("name", name);
				schools.add(s);
			}
			data.add("companies", corps);
			data.add("schools", schools);
			return Reply.ok(data);
		}
	}

	/** The job search screen: jobs whose name or company has the keywords, as {data: {isLastPage, list}}. */
	Object jobs(Req req) throws Exception {
		int uid = req.uid();
		String keywords = req.param("keywords") == null ? "" : req.param("keywords").trim().toLowerCase();
		Store store = req.server.store;
		synchronized (store) {
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonElement e : store.table("jobs")) {
				JsonObject job = e.getAsJsonObject();
				JsonObject row = PartTimeEndpoints.row(store, job);
				if (!keywords.isEmpty() && (row.get("name").getAsString() + " " + row.get("corpName").getAsString())
						.toLowerCase().contains(keywords)) {
					row.addProperty("jobName", row.get("name").getAsString());
					row.add("cityNames", row.get("jobCities"));
					row.addProperty("isVip", row.get("vip").getAsBoolean());
					row.addProperty("kind", job.get("isFullTime").getAsBoolean() ? 1 : job.get("isIntern").getAsBoolean() ? 3 : 4);
					row.addProperty("publishTime", job.get("createDate").getAsLong());
					row.addProperty("isFav", has(store, "jobFavs", "jid", uid, job.get("id").getAsString()));
					rows.add(row);
				}
			}
			JsonArray page = page(req, rows);
			JsonObject data = new JsonObject();
			data.addProperty("isLastPage", page.size() < req.intParam("pageSize", 30) ? 1 : 0);
			data.add("list", page);
			return Reply.ok(data);
		}
	}

	/** The favourite button of a job (favType 0, "jobFavs") or a campus project (1, "projectFavs"). */
	Object fav(Req req, boolean add) throws Exception {
		return req.intParam("favType", 1) == 0 ? mark(req, "jobFavs", "jid", "jobs", add)
				: mark(req, "projectFavs", "projectId", "projects", add);
	}

	private static JsonObject corp(Store store, int uid, JsonObject corp) {
		int id = corp.get("id").getAsInt();
		JsonObject c = new JsonObject();
		c.addProperty("corpId", id);
		c.addProperty("corpName", corp.get("name").getAsString());
		c.addProperty("corpLogo", corp.get("logoUrl").getAsString());
		c.addProperty("isVip", corp.get("isVip").getAsBoolean());
		JsonArray industries = new JsonArray();
		industries.add(corp.get("industry").getAsString());
		c.add("positionIndustryNames", industries);
		JsonArray cities = new JsonArray();
		cities.add(corp.get("city").getAsString());
		c.add("cityNames", cities);
		int jobs = 0;
		for (JsonElement e : store.table("jobs")) {
			jobs += e.getAsJsonObject().get("corpId").getAsInt() == id ? 1 : 0;
		}
		c.addProperty("jobCnt", jobs);
		c.addProperty("isFollowed", has(store, "corpFollows", "corpId", uid, String.valueOf(id)));
		return c;
	}

	/**
	 * Words of the tab that hold the keyword as typed, as the app marks it in each: job, company,
	 * people or project names.
	 */
	Object suggest(Req req, int tab) throws Exception {
		String keyword = req.param("keyword") == null ? "" : req.param("keyword");
		JsonArray words = new JsonArray();
		for (String word : words(req.server.store, tab)) {
			if (!keyword.isEmpty() && word.contains(keyword) && words.size() < 10) {
				words.add(word);
			}
		}
		JsonObject data = new JsonObject();
		data.add("keywords", words);
		return Reply.ok(data);
	}

	/** The first num words of the tab (type). */
	Object hot(Req req) throws Exception {
		JsonArray words = new JsonArray();
		for (String word : words(req.server.store, req.intParam("type", POSITION))) {
			if (words.size() < req.intParam("num", 8)) {
				words.add(word);
			}
		}
		JsonObject data = new JsonObject();
		data.add("hotSoWords", words);
		return Reply.ok(data);
	}

	private static Set<String> words(Store store, int type) {
		String table = type == COMPANY ? "companies" : type == PERSON ? "users" : type == CAMPUS ? "projects" : "jobs";
		String field = type == CAMPUS ? "title" : "name";
		Set<String> words = new LinkedHashSet<String>();
		synchronized (store) {
			for (JsonElement e : store.table(table)) {
				words.add(e.getAsJsonObject().get(field).getAsString());
			}
		}
		return words;
	}

	/** Adds (or takes away) the user's row of table for the id of an item of items. */
	Object mark(Req req, String table, String field, String items, boolean add) throws Exception {
		int uid = req.uid();
		String id = req.param("id");
		Store store = req.server.store;
		synchronized (store) {
			if (store.find(items, "id", id) == null) {
				return Reply.result(1, "no such item");
			}
			JsonArray rows = store.table(table);
			for (int i = rows.size() - 1; i >= 0; i--) {
				JsonObject row = rows.get(i).getAsJsonObject();
				if (row.get("uid").getAsInt() == uid && row.get(field).getAsString().equals(id)) {
					rows.remove(i);
				}
			}
			if (add) {
				JsonObject row = new JsonObject();
				row.addProperty("uid", uid);
				row.addProperty(field, Integer.parseInt(id));
				row.addProperty("createDate", System.currentTimeMillis());
				rows.add(row);
			}
			return Reply.result(0, "ok");
		}
	}

	private static boolean matches(Req req, String... texts) {
		String keyword = req.param("keyword");
		if (keyword == null || keyword.trim().isEmpty()) {
			return false;
		}
		for (String text : texts) {
			if (text.toLowerCase().contains(keyword.trim().toLowerCase())) {
				return true;
			}
		}
		return false;
	}

	private static JsonArray page(Req req, List<JsonObject> rows) {
		int page = Math.max(1, req.intParam("page", 1));
		int pageSize = Math.max(1, req.intParam("pageSize", 30));
		JsonArray out = new JsonArray();
		for (int i = (page - 1) * pageSize; i < rows.size() && i < page * pageSize; i++) {
			out.add(rows.get(i));
		}
		return out;
	}

	private static String text(JsonObject row, String field) {
		return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
	}

	private static boolean has(Store store, String table, String field, int uid, String id) {
		for (JsonElement e : store.table(table)) {
			JsonObject row = e.getAsJsonObject();
			if (row.get("uid").getAsInt() == uid && row.get(field).getAsString().equals(id)) {
				return true;
			}
		}
		return false;
	}
}
