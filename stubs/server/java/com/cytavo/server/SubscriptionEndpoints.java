package com.cytavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Area 31, subscriptions: deleting one of the user's subscription filters ("campusFilters", the
 * table /message/index lists), and how many companies the user follows ("corpFollows").
 */
class SubscriptionEndpoints implements Area {

	@Override
	public void register(StandIn server) {
		server.user("/filter/delete", this::delete);
		server.user("/corp/follow/count", this::followCount);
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
}
