package com.cytavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Endpoints of other people's profiles (area 28): all jobs an HR posts ("jobs" of hrUid, a page,
 * newest first, as a bare list).
 */
class OtherProfileEndpoints implements Area {

	@Override
	public void register(StandIn server) {
		server.user("/hr/jobs", this::hrJobs);
	}

	Object hrJobs(Req req) throws Exception {
		int hrUid = req.intParam("hrUid", 0);
		int page = Math.max(1, req.intParam("page", 1));
		int size = Math.max(1, req.intParam("pageSize", 10));
		Store store = req.server.store;
		synchronized (store) {
			JsonArray mine = new JsonArray();
			for (JsonElement e : store.table("jobs")) {
				if (e.getAsJsonObject().get("hrUid").getAsInt() == hrUid) {
					mine.add(e);
				}
			}
			JsonArray list = new JsonArray();
			for (int i = mine.size() - 1 - (page - 1) * size; i >= 0 && list.size() < size; i--) {
				JsonObject job = mine.get(i).getAsJsonObject();
				JsonObject corp = store.find("companies", "id", job.get("corpId").getAsInt());
				JsonObject item = new JsonObject();
				item.addProperty("jid", job.get("id").getAsString());
				item.add("name", job.get("name"));
				item.add("corpName", corp.get("name"));
				item.add("corpLogo", corp.get("logoUrl"));
				item.addProperty("salary", job.get("salaryMin").getAsInt() + "-" + job.get("salaryMax").getAsInt());
				JsonArray cities = new JsonArray();
				cities.add(job.get("city"));
				item.add("jobCities", cities);
				item.add("degree", job.get("degree"));
				item.add("isFullTime", job.get("isFullTime"));
				item.add("isIntern", job.get("isIntern"));
				list.add(item);
			}
			return list;
		}
	}
}
