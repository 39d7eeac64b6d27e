package com.cytavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Endpoint of the meet-people filters: a page of the members a filter finds, without
 * the user and the members the user answered ("dashanFeelings"). Company or school match the
 * member's school or company; keywords match name, position or major, description and tags;
 * position type (jobType), work years (experience), major and industry (profession) are ids of the
 * app's dictionaries, matched against the member's positionId, workYearsId, majorId, industryId.
 */
class DashanFilterEndpoints implements Area {

	/** resultStatus when the filter finds nobody. */
	static final int STATUS_NOBODY = 5;

	@Override
	public void register(StandIn server) {
		server.user("/accost/members/filter", this::members);
	}

	Object members(Req req) throws Exception {
		int uid = req.uid();
		int page = Math.max(1, req.intParam("page", 1));
		int pageSize = Math.max(1, req.intParam("pageSize", 30));
		String place = text(req.param("corp")) + text(req.param("school"));
		String keywords = text(req.param("keywords"));
		Store store = req.server.store;
		synchronized (store) {
			JsonArray found = new JsonArray();
			for (JsonElement e : store.table("dashanMembers")) {
				JsonObject m = e.getAsJsonObject();
				String about = (m.get("name").getAsString() + " " + m.get("majorOrPosition").getAsString() + " "
						+ m.get("desc").getAsString() + " " + m.get("tags").toString()).toLowerCase();
				if (m.get("uid").getAsInt() != uid && !answered(store, uid, m.get("uid").getAsInt())
						&& m.get("schoolOrCorp").getAsString().toLowerCase().contains(place)
						&& about.contains(keywords) && fits(req.param("jobType"), m, "positionId")
						&& fits(req.param("experience"), m, "workYearsId") && fits(req.param("major"), m, "majorId")
						&& fits(req.param("profession"), m, "industryId")) {
					JsonObject card = m.deepCopy();
					card.remove("labs");
					found.add(card);
				}
			}
			JsonArray cards = new JsonArray();
			for (int i = (page - 1) * pageSize; i < found.size() && cards.size() < pageSize; i++) {
				cards.add(found.get(i));
			}
			JsonObject data = new JsonObject();
			data.add("members", cards);
			data.addProperty("isLastPage", page * pageSize >= found.size());
			data.addProperty("resultStatus", found.size() == 0 ? STATUS_NOBODY : 0);
			JsonObject reply = Reply.result(0, "ok");
			reply.add("data", data);
			return reply;
		}
	}

	private static String text(String value) {
		return value == null ? "" : value.trim().toLowerCase();
	}

	/**
	 * No pick ("null", 0) fits anyone; else the member's id is the picked one or under it (the
	 * dictionaries number a child as its parent's id and two digits: 1, 102, 10201).
	 */
	private static boolean fits(String picked, JsonObject m, String field) {
		if (picked == null || picked.isEmpty() || "null".equals(picked) || "0".equals(picked)) {
			return true;
		}
		return m.has(field) && m.get(field).getAsString().startsWith(picked);
	}

	private static boolean answered(Store store, int from, int to) {
		for (JsonElement e : store.table("dashanFeelings")) {
			JsonObject row = e.getAsJsonObject();
			if (row.get("from").getAsInt() == from && row.get("to").getAsInt() == to) {
				return true;
			}
		}
		return false;
	}
}
