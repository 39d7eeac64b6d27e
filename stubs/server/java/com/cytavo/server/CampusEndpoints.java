package com.cytavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.List;

/**
 * Endpoints of campus recruiting: the campus tab's entry counts (invitations of the
 * user, "invitations"; collected projects, "projectFavs"), the user's campus subscriptions
 * ("campusFilters") with how many projects or talks match each, and the hot school projects
 * ("projects"), the talks the user signed up for ("talkSignups"), and the talks or projects of
 * the user's subscriptions. Also a talk's detail and signing up for it, refusing an invitation
 * ("invitations"), and the jobs a company takes online applications for.
 */
class CampusEndpoints implements Area {

	/** Slide count types: project invitations, talk invitations, collected projects. */
	static final int COUNT_INVITE_PROJECT = 8;
	static final int COUNT_INVITE_TALK = 11;
	static final int COUNT_COLLECTED_PROJECT = 19;
	/** Subscription filter types the campus tab shows: talks and projects. */
	static final int FILTER_TALK = 2;
	static final int FILTER_PROJECT = 3;
	static final int HOT_SIZE = 3;

	@Override
	public void register(StandIn server) {
		// a guest (no ticket) asks these too, and is a user with nothing to count
		server.open("/slide/counts", this::slideCounts);
		server.open("/message/index", this::messageIndex);
		server.open("/campus/hot", this::hot);
		server.open("/campus/project/list", this::projects);
		server.open("/talk/list", this::talks);
		server.user("/talk/sign", this::signedTalks);
		server.user("/talk/subscribed", req -> subscribed(req, FILTER_TALK));
		server.user("/campus/custom/list", req -> subscribed(req, FILTER_PROJECT));
		server.user("/talk/detail", this::talkDetail);
		server.user("/talk/signup", this::talkSignup);
		server.user("/corp/online/jobs", this::onlineJobs);
	}

	/** A talk with its company, whether the user signed up and how many did. */
	Object talkDetail(Req req) throws Exception {
		int uid = req.uid();
		Store store = req.server.store;
		synchronized (store) {
			JsonObject talk = store.find("talks", "id", req.intParam("talkId", 0));
			if (talk == null) {
				return Reply.result(1, "No such talk");
			}
			int signups = 0;
			boolean signedUp = false;
			for (JsonElement e : store.table("talkSignups")) {
				JsonObject row = e.getAsJsonObject();
				if (row.get("talkId").getAsInt() == talk.get("id").getAsInt()) {
					signups++;
					signedUp |= row.get("uid").getAsInt() == uid;
				}
			}
			JsonObject reply = Reply.result(0, "ok");
			reply.add("title", talk.get("title"));
			reply.add("corpName", store.find("companies", "id", talk.get("corpId").getAsInt()).get("name"));
			reply.add("place", talk.get("place"));
			reply.add("startTime", talk.get("startTime"));
			reply.add("endTime", talk.get("endTime"));
			reply.addProperty("signedUp", signedUp);
			reply.addProperty("signupCount", signups);
			return reply;
		}
	}

	/** Signs the user up for talk talkId with a name and a phone (both needed). */
	Object talkSignup(Req req) throws Exception {
		int uid = req.uid();
		Store store = req.server.store;
		String name = req.param("name"), phone = req.param("phone");
		if (name == null || name.trim().isEmpty() || phone == null || phone.trim().isEmpty()) {
			return Reply.result(1, "Name and phone are needed");
		}
		synchronized (store) {
			JsonObject talk = store.find("talks", "id", req.intParam("talkId", 0));
			if (talk == null) {
				return Reply.result(1, "No such talk");
			}
			for (JsonElement e : store.table("talkSignups")) {
				JsonObject row = e.getAsJsonObject();
				if (row.get("uid").getAsInt() == uid && row.get("talkId").getAsInt() == talk.get("id").getAsInt()) {
					return Reply.result(0, "ok");
				}
			}
			JsonObject row = new JsonObject();
			row.addProperty("uid", uid);
			row.add("talkId", talk.get("id"));
			row.addProperty("name", name.trim());
			row.addProperty("phone", phone.trim());
			store.table("talkSignups").add(row);
			return Reply.result(0, "ok");
		}
	}

	/** A page (page, pageSize) of the jobs company corpId takes online applications for. */
	Object onlineJobs(Req req) {
		Store store = req.server.store;
		int page = Math.max(1, req.intParam("page", 1));
		int pageSize = Math.max(1, req.intParam("pageSize", 20));
		synchronized (store) {
			JsonObject corp = store.find("companies", "id", req.intParam("corpId", 0));
			if (corp == null) {
				return Reply.result(1, "No such company");
			}
			List<JsonObject> jobs = new ArrayList<JsonObject>();
			for (JsonElement e : store.table("jobs")) {
				if (e.getAsJsonObject().get("corpId").getAsInt() == corp.get("id").getAsInt()) {
					jobs.add(e.getAsJsonObject());
				}
			}
			JsonArray list = new JsonArray();
			for (int i = (page - 1) * pageSize; i < Math.min(jobs.size(), page * pageSize); i++) {
				list.add(Reply.job(jobs.get(i), corp));
			}
			JsonObject reply = Reply.result(0, "ok");
			reply.add("list", list);
			return reply;
		}
	}

	/** For each of the requested types (comma separated): its total and how many are new (unread). */
	Object slideCounts(Req req) throws Exception {
		int uid = req.ticket() == null ? 0 : req.uid();
		String types = req.param("types");
		Store store = req.server.store;
		synchronized (store) {
			JsonArray list = new JsonArray();
			for (String t : (types == null ? "" : types).split(",")) {
				if (t.trim().isEmpty()) {
					continue;
				}
				int type = Integer.parseInt(t.trim());
				int total = 0;
				int fresh = 0;
				if (type == COUNT_INVITE_PROJECT || type == COUNT_INVITE_TALK) {
					String kind = type == COUNT_INVITE_PROJECT ? "project" : "talk";
					for (JsonElement e : store.table("invitations")) {
						JsonObject row = e.getAsJsonObject();
						if (row.get("uid").getAsInt() == uid && kind.equals(row.get("kind").getAsString())) {
							total++;
							if (!row.get("read").getAsBoolean()) {
								fresh++;
							}
						}
					}
				} else if (type == COUNT_COLLECTED_PROJECT) {
					for (JsonElement e : store.table("projectFavs")) {
						if (e.getAsJsonObject().get("uid").getAsInt() == uid) {
							total++;
						}
					}
				}
				JsonObject count = new JsonObject();
				count.addProperty("type", type);
				count.addProperty("totalCount", total);
				count.addProperty("newCount", fresh);
				list.add(count);
			}
			JsonObject reply = Reply.result(0, "ok");
			reply.add("countList", list);
			return reply;
		}
	}

	/**
	 * The user's subscriptions as a bare array (MessageIndexBean): each filter with the number of
	 * talks or projects in its city, and of those added since the start of today.
	 */
	Object messageIndex(Req req) throws Exception {
		int uid = req.ticket() == null ? 0 : req.uid();
		Calendar today = Calendar.getInstance();
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);
		Store store = req.server.store;
		synchronized (store) {
			JsonArray reply = new JsonArray();
			for (JsonElement e : store.table("campusFilters")) {
				JsonObject filter = e.getAsJsonObject();
				if (filter.get("uid").getAsInt() != uid) {
					continue;
				}
				int type = filter.get("filterType").getAsInt();
				int cityId = filter.get("cityId").getAsInt();
				int total = 0;
				int todayCount = 0;
				if (type == FILTER_PROJECT || type == FILTER_TALK) {
					for (JsonElement i : store.table(type == FILTER_PROJECT ? "projects" : "talks")) {
						JsonObject item = i.getAsJsonObject();
						if (inCity(item, cityId)) {
							total++;
							JsonElement created = item.get("createDate");
							if (created != null && created.getAsLong() >= today.getTimeInMillis()) {
								todayCount++;
							}
						}
					}
				}
				JsonObject info = new JsonObject();
				info.addProperty("filterId", filter.get("id").getAsInt());
				info.addProperty("filterType", type);
				info.addProperty("cityName", filter.get("cityName").getAsString());
				info.addProperty("professionName", filter.get("professionName").getAsString());
				info.addProperty("companyQualityName", filter.get("companyQualityName").getAsString());
				JsonObject row = new JsonObject();
				row.add("filterInfo", info);
				row.addProperty("todayCount", todayCount);
				row.addProperty("totalCount", total);
				reply.add(row);
			}
			return reply;
		}
	}

	static boolean inCity(JsonObject item, int cityId) {
		if (item.has("cityIds")) {
			for (JsonElement c : item.getAsJsonArray("cityIds")) {
				if (c.getAsInt() == cityId) {
					return true;
				}
			}
			return false;
		}
		return item.get("cityId").getAsInt() == cityId;
	}

	/** The most viewed school projects (promoted ones first) and how many projects there are. */
	Object hot(Req req) {
		Store store = req.server.store;
		synchronized (store) {
			List<JsonObject> projects = new ArrayList<JsonObject>();
			for (JsonElement e : store.table("projects")) {
				projects.add(e.getAsJsonObject());
			}
			projects.sort((a, b) -> a.get("isExtend").getAsInt() != b.get("isExtend").getAsInt()
					? b.get("isExtend").getAsInt() - a.get("isExtend").getAsInt()
					: b.get("hot").getAsInt() - a.get("hot").getAsInt());
			JsonArray list = new JsonArray();
			for (JsonObject p : projects) {
				if (list.size() < HOT_SIZE) {
					list.add(project(store, p));
				}
			}
			JsonObject data = new JsonObject();
			data.addProperty("totalCnt", projects.size());
			data.add("list", list);
			JsonObject reply = Reply.result(0, "ok");
			reply.add("data", data);
			return reply;
		}
	}

	/** A project as the lists show it (SearchPro2Bean), with its company's logo. */
	static JsonObject project(Store store, JsonObject p) {
		JsonObject corp = store.find("companies", "id", p.get("corpId").getAsInt());
		JsonObject row = new JsonObject();
		row.addProperty("projectId", p.get("id").getAsInt());
		row.addProperty("title", p.get("title").getAsString());
		row.addProperty("cities", p.get("cities").getAsString());
		row.addProperty("time", p.get("time").getAsString());
		row.addProperty("h5Url", p.get("h5Url").getAsString());
		row.addProperty("isExtend", p.get("isExtend").getAsInt());
		row.addProperty("corpLogo", corp == null ? "" : corp.get("logoUrl").getAsString());
		return row;
	}

	/** The talks the user signed up for, soonest first, as a bare array (SchoolBean). */
	Object signedTalks(Req req) throws Exception {
		int uid = req.uid();
		Store store = req.server.store;
		synchronized (store) {
			List<JsonObject> talks = new ArrayList<JsonObject>();
			for (JsonElement e : store.table("talkSignups")) {
				JsonObject row = e.getAsJsonObject();
				if (row.get("uid").getAsInt() == uid) {
					JsonObject talk = store.find("talks", "id", row.get("talkId").getAsInt());
					if (talk != null) {
						talks.add(talk);
					}
				}
			}
			talks.sort((a, b) -> Long.compare(a.get("startTime").getAsLong(), b.get("startTime").getAsLong()));
			JsonArray reply = new JsonArray();
			for (JsonObject talk : talks) {
				reply.add(talkRow(store, talk));
			}
			return reply;
		}
	}

	/**
	 * One page (page, pageSize) of the talks or projects in the cities of the user's subscriptions
	 * of that type; isLastPage is 0 on the last page, hasCustomFilter 1 when such a subscription
	 * exists.
	 */
	Object subscribed(Req req, int filterType) throws Exception {
		int uid = req.uid();
		int page = Math.max(1, req.intParam("page", 1));
		int pageSize = Math.max(1, req.intParam("pageSize", 30));
		Store store = req.server.store;
		synchronized (store) {
			List<Integer> cities = new ArrayList<Integer>();
			for (JsonElement e : store.table("campusFilters")) {
				JsonObject filter = e.getAsJsonObject();
				if (filter.get("uid").getAsInt() == uid && filter.get("filterType").getAsInt() == filterType) {
					cities.add(filter.get("cityId").getAsInt());
				}
			}
			List<JsonObject> matches = new ArrayList<JsonObject>();
			for (JsonElement e : store.table(filterType == FILTER_PROJECT ? "projects" : "talks")) {
				JsonObject item = e.getAsJsonObject();
				for (int city : cities) {
					if (inCity(item, city)) {
						matches.add(item);
						break;
					}
				}
			}
			JsonArray list = new JsonArray();
			int from = (page - 1) * pageSize;
			for (int i = from; i < matches.size() && i < from + pageSize; i++) {
				list.add(filterType == FILTER_PROJECT ? projectRow(store, matches.get(i)) : talkRow(store, matches.get(i)));
			}
			JsonObject data = new JsonObject();
			data.add("list", list);
			data.addProperty("hasCustomFilter", cities.isEmpty() ? 0 : 1);
			data.addProperty("isLastPage", from + pageSize >= matches.size() ? 0 : 1);
			JsonObject reply = Reply.result(0, "ok");
			reply.add("data", data);
			return reply;
		}
	}

	/** A career talk as the lists show it (SchoolBean, info type 4). */
	static JsonObject talkRow(Store store, JsonObject talk) {
		JsonObject corp = store.find("companies", "id", talk.get("corpId").getAsInt());
		JsonObject school = store.find("schools", "id", talk.get("schoolId").getAsInt());
		JsonObject row = new JsonObject();
		row.addProperty("infoType", 4);
		row.addProperty("id", talk.get("id").getAsString());
		row.addProperty("careerTalkId", talk.get("id").getAsString());
		row.addProperty("name", talk.get("title").getAsString());
		row.addProperty("companyName", corp == null ? "" : corp.get("name").getAsString());
		row.addProperty("logoUrl", corp == null ? "" : corp.get("logoUrl").getAsString());
		row.addProperty("schoolName", school == null ? "" : school.get("name").getAsString());
		row.addProperty("cityName", school == null ? "" : school.get("city").getAsString());
		row.addProperty("address", talk.get("place").getAsString());
		row.addProperty("startTime", talk.get("startTime").getAsLong());
		row.addProperty("endTime", talk.get("endTime").getAsLong());
		return row;
	}

	/** A school project as the subscription list shows it (SchoolBean, info type 3). */
	static JsonObject projectRow(Store store, JsonObject p) {
		JsonObject corp = store.find("companies", "id", p.get("corpId").getAsInt());
		JsonObject row = new JsonObject();
		row.addProperty("infoType", 3);
		row.addProperty("id", p.get("id").getAsString());
		row.addProperty("projectId", p.get("id").getAsString());
		row.addProperty("projectName", p.get("title").getAsString());
		row.addProperty("companyName", corp == null ? "" : corp.get("name").getAsString());
		row.addProperty("logoUrl", corp == null ? "" : corp.get("logoUrl").getAsString());
		row.addProperty("cityName", p.get("cities").getAsString());
		row.addProperty("h5Url", p.get("h5Url").getAsString());
		row.addProperty("startTime", p.get("startTime").getAsLong());
		row.addProperty("endTime", p.get("endTime").getAsLong());
		return row;
	}

	/** One page (page, pageSize) of all school projects, newest first, as a bare array. */
	Object projects(Req req) {
		int page = Math.max(1, req.intParam("page", 1));
		int pageSize = Math.max(1, req.intParam("pageSize", 20));
		Store store = req.server.store;
		synchronized (store) {
			List<JsonObject> projects = new ArrayList<JsonObject>();
			for (JsonElement e : store.table("projects")) {
				projects.add(e.getAsJsonObject());
			}
			projects.sort((a, b) -> Long.compare(b.get("createDate").getAsLong(), a.get("createDate").getAsLong()));
			JsonArray reply = new JsonArray();
			for (int i = (page - 1) * pageSize; i < projects.size() && i < page * pageSize; i++) {
				reply.add(project(store, projects.get(i)));
			}
			return reply;
		}
	}

	/**
	 * One page of the career talks, soonest first, filtered by city (dict id of the talk's city),
	 * company industry, tag and timeMode (1 today, 2 tomorrow, 3 this week, 4 within two weeks);
	 * a filter of 0 or less is any. A bare array (CareerTalkResponseBean).
	 */
	Object talks(Req req) {
		int page = Math.max(1, req.intParam("page", 1));
		int pageSize = Math.max(1, req.intParam("pageSize", 20));
		int city = req.intParam("city", -1);
		int industry = req.intParam("industry", -1);
		int tag = req.intParam("tag", -1);
		int timeMode = req.intParam("timeMode", -1);
		Calendar day = Calendar.getInstance();
		day.set(Calendar.HOUR_OF_DAY, 0);
		day.set(Calendar.MINUTE, 0);
		day.set(Calendar.SECOND, 0);
		day.set(Calendar.MILLISECOND, 0);
		long today = day.getTimeInMillis();
		long dayMs = 24L * 3600 * 1000;
		long from = timeMode == 2 ? today + dayMs : today;
		long to = timeMode == 1 ? today + dayMs : timeMode == 2 ? today + 2 * dayMs
				: timeMode == 3 ? today + (8 - ((day.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1)) * dayMs
				: today + 14 * dayMs;
		Store store = req.server.store;
		synchronized (store) {
			List<JsonObject> talks = new ArrayList<JsonObject>();
			for (JsonElement e : store.table("talks")) {
				JsonObject talk = e.getAsJsonObject();
				long start = talk.get("startTime").getAsLong();
				if ((city <= 0 || talk.get("cityDict").getAsInt() == city)
						&& (industry <= 0 || talk.get("industryId").getAsInt() == industry)
						&& (tag <= 0 || talk.get("tag").getAsInt() == tag)
						&& (timeMode <= 0 || start >= from && start < to)) {
					talks.add(talk);
				}
			}
			talks.sort((a, b) -> Long.compare(a.get("startTime").getAsLong(), b.get("startTime").getAsLong()));
			JsonArray reply = new JsonArray();
			for (int i = (page - 1) * pageSize; i < talks.size() && i < page * pageSize; i++) {
				JsonObject talk = talks.get(i);
				JsonObject row = talkRow(store, talk);
				int signed = 0;
				for (JsonElement s : store.table("talkSignups")) {
					if (s.getAsJsonObject().get("talkId").getAsInt() == talk.get("id").getAsInt()) {
						signed++;
					}
				}
				JsonObject item = new JsonObject();
				item.addProperty("scheduleId", talk.get("id").getAsInt());
				item.add("corpLogo", row.get("logoUrl"));
				item.add("titie", row.get("name"));
				item.addProperty("time", String.format(Locale.US, "%tF %<tR", talk.get("startTime").getAsLong()));
				item.add("beginTime", row.get("startTime"));
				item.add("endTime", row.get("endTime"));
				item.add("schoolName", row.get("schoolName"));
				item.addProperty("concernNum", signed);
				reply.add(item);
			}
			return reply;
		}
	}
}
