package com.cytavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Endpoints of the job cards' detail and conditions (areas 12, 13): a job's detail as the card
 * detail shows it (with the user's favourite and application, the HR and company cards), applying
 * ("jobApplies"), cancelling a favourite ("jobFavs"); card filters: saving one as a subscription
 * ("chanceFilters") and the cards of a filter (type, city, keyword), without the jobs the user
 * ignored or favourited.
 */
class GoudaEndpoints implements Area {

	@Override
	public void register(StandIn server) {
		server.user("/position/detail", this::detail);
		server.user("/position/apply", this::apply);
		server.user("/job/fav/cancel", this::favCancel);
		server.user("/chance/filter/save", this::saveFilter);
		server.user("/chance/filter/jobs", this::filterJobs);
	}

	/** The filter (FilterInfoBean) joins the user's subscriptions; 4 without a city. */
	Object saveFilter(Req req) throws Exception {
		int uid = req.uid();
		JsonObject params = req.params();
		JsonObject filter = params.has("filter") ? params.getAsJsonObject("filter").deepCopy() : new JsonObject();
		if (!filter.has("city")) {
			return Reply.result(4, "Choose a city");
		}
		Store store = req.server.store;
		synchronized (store) {
			filter.addProperty("uid", uid);
			filter.addProperty("id", store.nextId("chanceFilters"));
			filter.addProperty("filterId", filter.get("id").getAsInt());
			store.table("chanceFilters").add(filter);
			JsonObject reply = Reply.result(0, "ok");
			reply.addProperty("filterId", filter.get("filterId").getAsInt());
			return reply;
		}
	}

	/** GoudaJobListResponseBean: the filter's jobs older than timeStamp, newest first. */
	Object filterJobs(Req req) throws Exception {
		int uid = req.uid();
		JsonObject params = req.params();
		JsonObject filter = params.has("filter") ? params.getAsJsonObject("filter") : new JsonObject();
		long after = params.has("timeStamp") ? params.get("timeStamp").getAsLong() : 0;
		int type = filter.has("filterType") ? filter.get("filterType").getAsInt() : 0;
		String city = filter.has("city") ? filter.get("city").getAsString() : null;
		String keyword = filter.has("keyword") ? filter.get("keyword").getAsString().toLowerCase() : "";
		Store store = req.server.store;
		synchronized (store) {
			java.util.List<JsonObject> jobs = new java.util.ArrayList<JsonObject>();
			for (JsonElement e : store.table("jobs")) {
				JsonObject job = e.getAsJsonObject();
				String jid = job.get("id").getAsString();
				boolean fullTime = job.get("isFullTime").getAsBoolean();
				boolean intern = job.get("isIntern").getAsBoolean();
				boolean typeFits = type == 1 ? intern : type == 5 ? !fullTime && !intern : fullTime;
				if (typeFits && (city == null || city.equals(job.get("cityId").getAsString()))
						&& job.get("name").getAsString().toLowerCase().contains(keyword)
						&& (after <= 0 || job.get("createDate").getAsLong() < after)
						&& job.get("hrUid").getAsInt() != uid && !has(store, "jobIgnores", uid, jid)
						&& !has(store, "jobFavs", uid, jid)) {
					jobs.add(job);
				}
			}
			jobs.sort((a, b) -> Long.compare(b.get("createDate").getAsLong(), a.get("createDate").getAsLong()));
			JsonArray cards = new JsonArray();
			for (JsonObject job : jobs) {
				cards.add(ChanceEndpoints.card(store, job));
			}
			JsonObject reply = Reply.result(0, "ok");
			reply.add("chanceList", cards);
			reply.addProperty("totalJobCount", cards.size());
			return reply;
		}
	}

	/** PositionDetailBean of the job (jid); an empty object for an unknown job. */
	Object detail(Req req) throws Exception {
		int uid = req.uid();
		Store store = req.server.store;
		synchronized (store) {
			JsonObject job = store.find("jobs", "id", req.param("jid"));
			JsonObject detail = new JsonObject();
			if (job == null) {
				return detail;
			}
			String jid = job.get("id").getAsString();
			JsonObject corp = store.find("companies", "id", job.get("corpId").getAsInt());
			JsonObject hr = store.find("users", "uid", job.get("hrUid").getAsInt());
			boolean fullTime = job.get("isFullTime").getAsBoolean();
			boolean intern = job.get("isIntern").getAsBoolean();
			detail.addProperty("jobName", job.get("name").getAsString());
			detail.addProperty("jobSalary", job.get("salaryMin").getAsInt() + "-" + job.get("salaryMax").getAsInt());
			detail.addProperty("workedYearMin", job.get("workedYearMin").getAsInt());
			detail.addProperty("isFullTime", fullTime);
			detail.addProperty("isIntern", intern);
			detail.addProperty("isPartTime", !fullTime && !intern);
			detail.addProperty("isFav", has(store, "jobFavs", uid, jid));
			detail.addProperty("isApply", has(store, "jobApplies", uid, jid));
			detail.addProperty("corpId", job.get("corpId").getAsLong());
			detail.addProperty("corpCityName", job.get("city").getAsString());
			detail.addProperty("corpAddress", job.get("address").getAsString());
			detail.addProperty("hrUid", job.get("hrUid").getAsInt());
			if (corp != null) {
				detail.addProperty("corpName", corp.get("name").getAsString());
				detail.addProperty("corpLog", corp.get("logoUrl").getAsString());
				JsonObject card = new JsonObject();
				card.addProperty("corpName", corp.get("name").getAsString());
				card.addProperty("corpAvater", corp.get("logoUrl").getAsString());
				card.addProperty("corpScaleName", corp.get("scale").getAsString());
				card.addProperty("corpQuality", corp.get("industry").getAsString());
				detail.add("corpCard", card);
			}
			if (hr != null) {
				detail.addProperty("hrName", hr.get("name").getAsString());
				detail.addProperty("hrAvatar", hr.get("avatar").getAsString());
				int count = 0;
				for (JsonElement e : store.table("jobs")) {
					count += e.getAsJsonObject().get("hrUid").getAsInt() == hr.get("uid").getAsInt() ? 1 : 0;
				}
				detail.addProperty("hrJobCnt", count);
				JsonObject card = new JsonObject();
				card.addProperty("corpName", corp == null ? "" : corp.get("name").getAsString());
				card.addProperty("position", hr.has("position") ? hr.get("position").getAsString() : "");
				detail.add("hrCard", card);
			}
			return detail;
		}
	}

	/** The user applies to the job (jid): 1 when applied already, -1 for an unknown job. */
	Object apply(Req req) throws Exception {
		int uid = req.uid();
		Store store = req.server.store;
		synchronized (store) {
			JsonObject job = store.find("jobs", "id", req.param("jid"));
			if (job == null) {
				return Reply.result(-1, "no such job");
			}
			String jid = job.get("id").getAsString();
			if (has(store, "jobApplies", uid, jid)) {
				return Reply.result(1, "You have applied to " + job.get("name").getAsString() + " already");
			}
			JsonObject apply = new JsonObject();
			apply.addProperty("uid", uid);
			apply.addProperty("jid", job.get("id").getAsInt());
			apply.addProperty("isInvitation", "true".equals(req.param("isInvitation")));
			apply.addProperty("createDate", System.currentTimeMillis());
			store.table("jobApplies").add(apply);
			return Reply.result(0, "ok");
		}
	}

	/** The job (id) leaves the user's favourites. */
	Object favCancel(Req req) throws Exception {
		int uid = req.uid();
		Store store = req.server.store;
		synchronized (store) {
			for (JsonElement e : store.table("jobFavs")) {
				JsonObject fav = e.getAsJsonObject();
				if (fav.get("uid").getAsInt() == uid && fav.get("jid").getAsString().equals(req.param("id"))) {
					store.table("jobFavs").remove(fav);
					return Reply.result(0, "ok");
				}
			}
			return Reply.result(1, "not in favourites");
		}
	}

	static boolean has(Store store, String table, int uid, String jid) {
		for (JsonElement e : store.table(table)) {
			JsonObject row = e.getAsJsonObject();
			if (row.get("uid").getAsInt() == uid && row.get("jid").getAsString().equals(jid)) {
				return true;
			}
		}
		return false;
	}
}
