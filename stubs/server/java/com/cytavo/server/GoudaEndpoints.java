package com.cytavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Endpoints of the job cards' conditions (the card detail is JobDetailEndpoints'):
 * saving a card filter as a subscription ("chanceFilters"), the cards of a filter (fits), without
 * the jobs the user ignored or favourited.
 */
class GoudaEndpoints implements Area {

	@Override
	public void register(StandIn server) {
		server.user("/chance/filter/save", this::saveFilter);
		server.user("/chance/filter/jobs", this::filterJobs);
	}

	/** Salary ranges by the pickers' ids: salary.txt's, then practice_salary2.txt's by day and by month. */
	private static final int[][] SALARIES = { {1, 0, 2000}, {2, 2000, 4000}, {3, 4000, 6000}, {4, 6000, 8000},
			{5, 8000, 10000}, {6, 10000, Integer.MAX_VALUE}, {101, 0, 100}, {102, 100, 200}, {103, 200, Integer.MAX_VALUE},
			{201, 0, 2000}, {202, 2000, 4000}, {203, 4000, Integer.MAX_VALUE} };

	/**
	 * Whether the job fits a card condition as the condition screens save it (FilterInfoBean):
	 * filterType (0 full-time, 1 internship, 5 part-time), city, industry (profession), job type,
	 * part-time kind, salary, settlement period and keyword; a field absent or 0 takes any.
	 */
	static boolean fits(JsonObject job, JsonObject filter) {
		int type = code(filter, "filterType"), city = code(filter, "city"), salary = code(filter, "salary");
		boolean fullTime = job.get("isFullTime").getAsBoolean(), intern = job.get("isIntern").getAsBoolean();
		for (int[] range : SALARIES) {
			if (range[0] == salary && (job.get("salaryMax").getAsInt() < range[1] || job.get("salaryMin").getAsInt() > range[2])) {
				return false;
			}
		}
		String keyword = filter.has("keyword") ? filter.get("keyword").getAsString().toLowerCase() : "";
		return (type == 1 ? intern : type == 5 ? !fullTime && !intern : fullTime)
				&& (city == 0 || city == job.get("cityId").getAsInt()) && under(job, "industryId", code(filter, "profession"))
				&& under(job, "functionId", code(filter, "jobType"))
				&& under(job, "partTimeKindId", code(filter, "partTimeProfession"))
				&& under(job, "settlementId", code(filter, "salarySettling"))
				&& job.get("name").getAsString().toLowerCase().contains(keyword);
	}

	/** A condition's field as a number; 0 when absent or not a number. */
	private static int code(JsonObject filter, String field) {
		try {
			return filter.has(field) ? Integer.parseInt(filter.get(field).getAsString()) : 0;
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The job's dictionary code is the wanted one or lies under it (ids 1, 101, 10101); 0 wants any. */
	private static boolean under(JsonObject job, String field, int wanted) {
		int value = job.has(field) ? job.get(field).getAsInt() : -1;
		return wanted == 0 || value == wanted || value / 100 == wanted || value / 10000 == wanted;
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
		Store store = req.server.store;
		synchronized (store) {
			java.util.List<JsonObject> jobs = new java.util.ArrayList<JsonObject>();
			for (JsonElement e : store.table("jobs")) {
				JsonObject job = e.getAsJsonObject();
				String jid = job.get("id").getAsString();
				if (fits(job, filter) && (after <= 0 || job.get("createDate").getAsLong() < after)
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
