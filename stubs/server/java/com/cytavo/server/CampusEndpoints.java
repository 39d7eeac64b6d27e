package com.cytavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Endpoints of campus recruiting (area 11): the campus tab's entry counts (invitations of the
 * user, "invitations"; collected projects, "projectFavs"), the user's campus subscriptions
 * ("campusFilters") with how many projects or talks match each, and the hot school projects
 * ("projects").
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
		server.user("/slide/counts", this::slideCounts);
		server.user("/message/index", this::messageIndex);
		server.open("/campus/hot", this::hot);
	}

	/** For each of the requested types (comma separated): its total and how many are new (unread). */
	Object slideCounts(Req req) throws Exception {
		int uid = req.uid();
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
		int uid = req.uid();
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

	private static boolean inCity(JsonObject item, int cityId) {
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
}
