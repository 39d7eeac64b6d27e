package com.cytavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Endpoints of the chance tab's position cards: the card list (jobs the user has neither
 * ignored nor favourited that fit one of the user's card conditions, or the condition filterId,
 * newest first, after the given time), ignoring a job, favouriting a job
 * (rows of "jobIgnores" and "jobFavs"; "hrInterests" tells where the HR is interested too), and
 * the user's card filters ("chanceFilters").
 */
class ChanceEndpoints implements Area {

	/** Right swipes allowed before the change-conditions offer, with and without a subscription. */
	static final int SLIDE_LIMIT_WITH_SUB = 50;
	static final int SLIDE_LIMIT_WITHOUT_SUB = 3;
	/**
	 * resultStatus when no card is left (each picks the empty view's words): the user's conditions
	 * are all gone through; no conditions and all gone through; no conditions and nothing seen.
	 */
	static final int STATUS_CONDITIONS_DONE = 3;
	static final int STATUS_ALL_DONE = 10;
	static final int STATUS_NOTHING = 11;

	@Override
	public void register(StandIn server) {
		server.user("/chance/list", this::list);
		server.user("/job/ignore", this::ignore);
		server.user("/job/fav/add", this::favourite);
		server.user("/filter/count", this::filterCount);
	}

	Object list(Req req) throws Exception {
		int uid = req.uid();
		long after = Long.parseLong(req.param("timeStamp") == null ? "0" : req.param("timeStamp"));
		int pageSize = req.intParam("pageSize", 30);
		Store store = req.server.store;
		synchronized (store) {
			List<JsonObject> conditions = filters(store, uid);
			String filterId = req.param("filterId");
			if (filterId != null && filterId.matches("\\d+")) {
				conditions.removeIf(f -> !filterId.equals(f.get("filterId").getAsString()));
			}
			List<JsonObject> open = new ArrayList<JsonObject>();
			for (JsonElement e : store.table("jobs")) {
				JsonObject job = e.getAsJsonObject();
				String jid = job.get("id").getAsString();
				if (job.get("hrUid").getAsInt() != uid && !has(store, "jobIgnores", uid, jid)
						&& !has(store, "jobFavs", uid, jid)
						&& (conditions.isEmpty() || conditions.stream().anyMatch(f -> GoudaEndpoints.fits(job, f)))) {
					open.add(job);
				}
			}
			open.sort((a, b) -> Long.compare(b.get("createDate").getAsLong(), a.get("createDate").getAsLong()));
			JsonArray cards = new JsonArray();
			for (JsonObject job : open) {
				if (cards.size() < pageSize && (after <= 0 || job.get("createDate").getAsLong() < after)) {
					cards.add(card(store, job));
				}
			}
			JsonObject reply = Reply.result(0, "ok");
			reply.add("chanceList", cards);
			reply.addProperty("totalJobCount", open.size());
			reply.addProperty("filterCount", filters(store, uid).size());
			int status = 0;
			if (cards.size() == 0) {
				status = filters(store, uid).size() > 0 ? STATUS_CONDITIONS_DONE
						: seen(store, "jobIgnores", uid) || seen(store, "jobFavs", uid) ? STATUS_ALL_DONE : STATUS_NOTHING;
			}
			reply.addProperty("resultStatus", status);
			reply.addProperty("slideLimitWithSub", SLIDE_LIMIT_WITH_SUB);
			reply.addProperty("slideLimitWithoutSub", SLIDE_LIMIT_WITHOUT_SUB);
			reply.addProperty("isOver5", open.size() > 5 ? 1 : 0);
			return reply;
		}
	}

	/** A job as the card shows it (GoudaJobResponseBean), with its company and HR. */
	static JsonObject card(Store store, JsonObject job) {
		JsonObject corp = store.find("companies", "id", job.get("corpId").getAsInt());
		JsonObject hr = store.find("users", "uid", job.get("hrUid").getAsInt());
		JsonObject card = new JsonObject();
		card.addProperty("jid", job.get("id").getAsString());
		card.addProperty("name", job.get("name").getAsString());
		card.addProperty("infoType", 0);
		card.addProperty("corpId", job.get("corpId").getAsInt());
		card.addProperty("companyName", corp == null ? "" : corp.get("name").getAsString());
		card.addProperty("logoUrl", corp == null ? null : corp.get("logoUrl").getAsString());
		card.addProperty("cityName", job.get("city").getAsString());
		card.addProperty("salaryMin", job.get("salaryMin").getAsInt());
		card.addProperty("salaryMax", job.get("salaryMax").getAsInt());
		card.addProperty("salaryUnitName", job.get("isFullTime").getAsBoolean() ? "/month" : "/day");
		if (!job.get("isFullTime").getAsBoolean()) {
			// a day wage in plain numbers, as the job's detail gives it
			card.addProperty("realSalary", job.get("salaryMin").getAsInt());
		}
		card.addProperty("workedYearMin", job.get("workedYearMin").getAsInt());
		card.addProperty("educationDegreeName", job.get("degree").getAsString());
		card.addProperty("poi", job.get("address").getAsString());
		card.addProperty("updateTimeInMain", job.get("createDate").getAsLong());
		card.addProperty("hrUid", job.get("hrUid").getAsInt());
		if (hr != null) {
			card.addProperty("hrName", hr.get("name").getAsString());
			card.addProperty("hrAvatar", hr.get("avatar").getAsString());
			card.addProperty("hrPosition", hr.has("position") ? hr.get("position").getAsString() : "");
		}
		return card;
	}

	/** The job (id) leaves the user's cards. */
	Object ignore(Req req) throws Exception {
		int uid = req.uid();
		String jid = req.param("id");
		Store store = req.server.store;
		synchronized (store) {
			if (store.find("jobs", "id", jid) == null) {
				return Reply.result(1, "no such job");
			}
			if (!has(store, "jobIgnores", uid, jid)) {
				store.table("jobIgnores").add(row(uid, jid));
			}
			return Reply.result(0, "ok");
		}
	}

	/**
	 * The job (id, favType 0) joins the user's favourites; -100 when it is there already, 100 when
	 * the job's HR has marked the user as interesting for it ("hrInterests"): both are interested.
	 */
	Object favourite(Req req) throws Exception {
		int uid = req.uid();
		String jid = req.param("id");
		Store store = req.server.store;
		synchronized (store) {
			if (req.intParam("favType", 0) != 0 || store.find("jobs", "id", jid) == null) {
				return Reply.result(1, "no such job");
			}
			if (has(store, "jobFavs", uid, jid)) {
				return Reply.result(-100, "already in favourites");
			}
			JsonObject fav = row(uid, jid);
			fav.addProperty("time", System.currentTimeMillis());
			store.table("jobFavs").add(fav);
			for (JsonElement e : store.table("hrInterests")) {
				JsonObject interest = e.getAsJsonObject();
				if (interest.get("uid").getAsInt() == uid && interest.get("jid").getAsString().equals(jid)) {
					return Reply.result(100, "interested in each other");
				}
			}
			return Reply.result(0, "ok");
		}
	}

	/** The user's card filters with their counts (a list of MessageIndexBean). */
	Object filterCount(Req req) throws Exception {
		int uid = req.uid();
		Store store = req.server.store;
		synchronized (store) {
			JsonArray reply = new JsonArray();
			for (JsonObject filter : filters(store, uid)) {
				JsonObject index = new JsonObject();
				index.add("filterInfo", filter);
				index.addProperty("todayCount", 0);
				index.addProperty("totalCount", 0);
				reply.add(index);
			}
			return reply;
		}
	}

	private static List<JsonObject> filters(Store store, int uid) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonElement e : store.table("chanceFilters")) {
			if (e.getAsJsonObject().get("uid").getAsInt() == uid) {
				list.add(e.getAsJsonObject());
			}
		}
		return list;
	}

	private static boolean seen(Store store, String table, int uid) {
		return store.find(table, "uid", uid) != null;
	}

	private static boolean has(Store store, String table, int uid, String jid) {
		for (JsonElement e : store.table(table)) {
			JsonObject row = e.getAsJsonObject();
			if (row.get("uid").getAsInt() == uid && row.get("jid").getAsString().equals(jid)) {
				return true;
			}
		}
		return false;
	}

	private static JsonObject row(int uid, String jid) {
		JsonObject row = new JsonObject();
		row.addProperty("uid", uid);
		row.addProperty("jid", jid);
		return row;
	}
}
