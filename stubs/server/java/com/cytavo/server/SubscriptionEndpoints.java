package com.cytavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Subscriptions: a filter's feed (the talks or school projects in its city, or with "feed"
 * "strategies" the companies' strategies there), saving (new or changed) and deleting one of the user's subscription filters ("campusFilters", the
 * table /message/index lists), and how many companies the user follows ("corpFollows") and how
 * many subscriptions; the jobs of the user's job subscriptions (/sub/jobs).
 */
class SubscriptionEndpoints implements Area {

	@Override
	public void register(StandIn server) {
		server.user("/filter/save", this::save);
		server.user("/filter/delete", this::delete);
		server.user("/filter/feed", this::feed);
		server.user("/corp/follow/count", this::followCount);
		server.user("/subscribe/count", this::count);
		server.user("/sub/jobs", this::subJobs);
	}

	/**
	 * page, pageSize: {code, data: {jobs, isLastPage}}, the jobs that match one of the user's job
	 * subscriptions (filterType 0 full time, 1 internship, 5 part time; in its city, cityId 0 any).
	 */
	Object subJobs(Req req) throws Exception {
		int uid = req.uid();
		int size = Math.max(1, req.intParam("pageSize", 30));
		int skip = (Math.max(1, req.intParam("page", 1)) - 1) * size;
		Store store = req.server.store;
		synchronized (store) {
			JsonArray jobs = new JsonArray();
			int matched = 0;
			for (JsonElement e : store.table("jobs")) {
				JsonObject job = e.getAsJsonObject();
				if (subscribed(store, uid, job) && matched++ >= skip && jobs.size() < size) {
					JsonObject corp = store.find("companies", "id", job.get("corpId").getAsInt());
					JsonObject row = new JsonObject();
					row.addProperty("jid", job.get("id").getAsString());
					row.add("name", job.get("name"));
					row.addProperty("corpName", corp == null ? "" : corp.get("name").getAsString());
					row.add("corpLogo", corp == null ? null : corp.get("logoUrl"));
					row.add("isIntern", job.get("isIntern"));
					row.add("isFullTime", job.get("isFullTime"));
					row.addProperty("experience", job.get("workedYearMin").getAsInt() + " years");
					row.add("degree", job.get("degree"));
					row.addProperty("salary", job.get("salaryMin").getAsInt() + "-" + job.get("salaryMax").getAsInt());
					JsonArray cities = new JsonArray();
					cities.add(job.get("city"));
					row.add("jobCities", cities);
					row.addProperty("isMyJob", job.get("hrUid").getAsInt() == uid ? 1 : 0);
					jobs.add(row);
				}
			}
			JsonObject data = new JsonObject();
			data.add("jobs", jobs);
			data.addProperty("isLastPage", matched <= skip + size);
			return Reply.ok(data);
		}
	}

	/** Whether one of the user's job subscriptions takes the job (its type and city). */
	static boolean subscribed(Store store, int uid, JsonObject job) {
		boolean fullTime = job.get("isFullTime").getAsBoolean();
		boolean intern = job.get("isIntern").getAsBoolean();
		for (JsonElement e : store.table("campusFilters")) {
			JsonObject filter = e.getAsJsonObject();
			int type = filter.get("filterType").getAsInt();
			int city = filter.has("cityId") ? filter.get("cityId").getAsInt() : 0;
			if (filter.get("uid").getAsInt() == uid && (type == 0 ? fullTime : type == 1 ? intern : type == 5 && !fullTime && !intern)
					&& (city == 0 || city == job.get("cityId").getAsInt())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * filterType, cityId, cityName, professionName, salaryName, companyQualityName; with filterId
	 * the user's filter of that id is changed, else a new one is added. Code 4 (with a message
	 * for the user) without a city.
	 */
	Object save(Req req) throws Exception {
		int uid = req.uid();
		String city = req.param("cityName");
		if (city == null || city.isEmpty()) {
			return Reply.result(4, "a city is needed");
		}
		Store store = req.server.store;
		synchronized (store) {
			JsonObject filter = null;
			if (req.param("filterId") != null) {
				filter = store.find("campusFilters", "id", req.intParam("filterId", 0));
				if (filter == null || filter.get("uid").getAsInt() != uid) {
					return Reply.result(1, "no such subscription");
				}
			} else {
				filter = new JsonObject();
				filter.addProperty("id", store.nextId("campusFilters"));
				filter.addProperty("uid", uid);
				store.table("campusFilters").add(filter);
			}
			filter.addProperty("filterType", req.intParam("filterType", 0));
			if (req.intParam("cityId", 0) > 0 || !filter.has("cityId")) {
				filter.addProperty("cityId", req.intParam("cityId", 0));
			}
			for (String field : new String[] {"cityName", "professionName", "salaryName", "companyQualityName"}) {
				String value = req.param(field);
				filter.addProperty(field, value == null ? "" : value);
			}
		}
		return Reply.result(0, "ok");
	}

	/** filterId: removes the user's filter with that id. */
	Object delete(Req req) throws Exception {
		int uid = req.uid();
		int filterId = req.intParam("filterId", 0);
		Store store = req.server.store;
		synchronized (store) {
			JsonArray filters = store.table("campusFilters");
			for (int i = 0; i < filters.size(); i++) {
				JsonObject filter = filters.get(i).getAsJsonObject();
				if (filter.get("id").getAsInt() == filterId && filter.get("uid").getAsInt() == uid) {
					filters.remove(i);
					return Reply.result(0, "ok");
				}
			}
		}
		return Reply.result(1, "no such subscription");
	}

	/** filterId, page: {code, data: {list}}, 20 a page. */
	Object feed(Req req) throws Exception {
		int uid = req.uid();
		int page = Math.max(1, req.intParam("page", 1));
		Store store = req.server.store;
		synchronized (store) {
			JsonObject filter = store.find("campusFilters", "id", req.intParam("filterId", 0));
			if (filter == null || filter.get("uid").getAsInt() != uid) {
				return Reply.result(1, "no such subscription");
			}
			boolean projects = filter.get("filterType").getAsInt() == CampusEndpoints.FILTER_PROJECT;
			JsonArray list = new JsonArray();
			int skip = (page - 1) * 20;
			JsonObject data = new JsonObject();
			if (filter.has("feed") && filter.get("feed").getAsString().equals("strategies")) {
				// a strategy subscription: the strategies of the companies in its city
				for (JsonElement e : store.table("strategies")) {
					JsonObject strategy = e.getAsJsonObject().deepCopy();
					JsonObject corp = store.find("companies", "id", strategy.get("corpId").getAsInt());
					if (corp != null && CampusEndpoints.inCity(corp, filter.get("cityId").getAsInt()) && skip-- <= 0 && list.size() < 20) {
						strategy.addProperty("fav", ReviewEndpoints.favIndex(store, uid, strategy.get("id").getAsInt()) >= 0);
						list.add(strategy);
					}
				}
				data.add("strategyList", list);
				return Reply.ok(data);
			}
			for (JsonElement e : store.table(projects ? "projects" : "talks")) {
				JsonObject item = e.getAsJsonObject();
				if (CampusEndpoints.inCity(item, filter.get("cityId").getAsInt()) && skip-- <= 0 && list.size() < 20) {
					list.add(projects ? CampusEndpoints.projectRow(store, item) : CampusEndpoints.talkRow(store, item));
				}
			}
			data.add("list", list);
			return Reply.ok(data);
		}
	}

	/** {code, count, names}: the followed companies' number and names (comma separated). */
	Object followCount(Req req) throws Exception {
		int uid = req.uid();
		Store store = req.server.store;
		int count = 0;
		StringBuilder names = new StringBuilder();
		synchronized (store) {
			for (JsonElement e : store.table("corpFollows")) {
				JsonObject row = e.getAsJsonObject();
				JsonObject corp = store.find("companies", "id", row.get("corpId").getAsInt());
				if (row.get("uid").getAsInt() == uid && corp != null) {
					names.append(count++ == 0 ? "" : ", ").append(corp.get("name").getAsString());
				}
			}
		}
		JsonObject reply = Reply.result(0, "ok");
		reply.addProperty("count", count);
		reply.addProperty("names", names.toString());
		return reply;
	}

	/** {count, followCount}: the user's subscriptions and followed companies. */
	Object count(Req req) throws Exception {
		int uid = req.uid();
		Store store = req.server.store;
		JsonObject reply = Reply.result(0, "ok");
		synchronized (store) {
			for (String table : new String[] {"campusFilters", "corpFollows"}) {
				int n = 0;
				for (JsonElement e : store.table(table)) {
					n += e.getAsJsonObject().get("uid").getAsInt() == uid ? 1 : 0;
				}
				reply.addProperty(table.equals("corpFollows") ? "followCount" : "count", n);
			}
		}
		return reply;
	}
}
