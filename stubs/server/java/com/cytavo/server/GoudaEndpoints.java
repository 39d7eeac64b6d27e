package com.cytavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Endpoints of the job cards' conditions (areas 12, 13; the card detail is JobDetailEndpoints'):
 * saving a card filter as a subscription ("chanceFilters") and the cards of a filter (type, city,
 * keyword), without the jobs the user ignored or favourited.
 */
class GoudaEndpoints implements Area {

	@Override
	public void register(StandIn server) {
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
