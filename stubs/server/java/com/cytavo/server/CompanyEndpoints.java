package com.cytavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Endpoints of the chance tab's companies (area 08): companies the user does not follow yet as
 * suggestions, and the news of the companies the user follows ("corpFollows"), that is the jobs
 * they posted ("jobs"), newest first and paged.
 */
class CompanyEndpoints implements Area {

	/** News item type of new jobs. */
	static final int TYPE_JOBS = 1;

	@Override
	public void register(StandIn server) {
		server.user("/corp/suggest", this::suggest);
		server.user("/corp/dynamics", this::dynamics);
	}

	Object suggest(Req req) throws Exception {
		Set<Integer> followed = followed(req.server.store, req.uid());
		JsonArray corps = new JsonArray();
		synchronized (req.server.store) {
			for (JsonElement e : req.server.store.table("companies")) {
				JsonObject c = e.getAsJsonObject();
				if (followed.contains(c.get("id").getAsInt())) {
					continue;
				}
				JsonObject card = new JsonObject();
				card.addProperty("corpId", c.get("id").getAsInt());
				card.addProperty("name", c.get("name").getAsString());
				card.addProperty("logo11Large", c.get("logoUrl").getAsString());
				card.addProperty("scaleName", c.get("scale").getAsString());
				card.addProperty("cityName", c.get("city").getAsString());
				card.addProperty("isfollowed", false);
				corps.add(card);
			}
		}
		JsonObject data = new JsonObject();
		data.add("corps", corps);
		data.addProperty("total", corps.size());
		return Reply.ok(data);
	}

	Object dynamics(Req req) throws Exception {
		Store store = req.server.store;
		Set<Integer> followed = followed(store, req.uid());
		int page = Math.max(1, req.intParam("page", 1));
		int pageSize = Math.max(1, req.intParam("pageSize", 30));
		List<JsonObject> items = new ArrayList<JsonObject>();
		synchronized (store) {
			for (JsonElement e : store.table("companies")) {
				JsonObject c = e.getAsJsonObject();
				int corpId = c.get("id").getAsInt();
				if (!followed.contains(corpId)) {
					continue;
				}
				JsonArray jobs = new JsonArray();
				long updated = 0;
				for (JsonElement j : store.table("jobs")) {
					JsonObject job = j.getAsJsonObject();
					if (job.get("corpId").getAsInt() == corpId) {
						JsonObject item = new JsonObject();
						item.addProperty("jid", job.get("id").getAsString());
						item.addProperty("name", job.get("name").getAsString());
						item.addProperty("salaryMin", job.get("salaryMin").getAsInt());
						item.addProperty("salaryMax", job.get("salaryMax").getAsInt());
						jobs.add(item);
						updated = Math.max(updated, job.get("createDate").getAsLong());
					}
				}
				if (jobs.size() == 0) {
					continue;
				}
				JsonObject news = new JsonObject();
				news.addProperty("corpId", corpId);
				news.addProperty("type", TYPE_JOBS);
				news.addProperty("corpName", c.get("name").getAsString());
				news.addProperty("logoUrl", c.get("logoUrl").getAsString());
				news.addProperty("isVip", c.get("isVip").getAsBoolean());
				news.addProperty("updateTime", updated);
				news.add("jobs", jobs);
				items.add(news);
			}
		}
		items.sort((a, b) -> Long.compare(b.get("updateTime").getAsLong(), a.get("updateTime").getAsLong()));
		JsonArray list = new JsonArray();
		int from = (page - 1) * pageSize;
		for (int i = from; i < Math.min(items.size(), from + pageSize); i++) {
			list.add(items.get(i));
		}
		JsonObject data = new JsonObject();
		data.addProperty("followCorpCnt", followed.size());
		data.addProperty("isLastPage", from + pageSize >= items.size() ? 1 : 0);
		data.add("list", list);
		return Reply.ok(data);
	}

	static Set<Integer> followed(Store store, int uid) {
		Set<Integer> ids = new HashSet<Integer>();
		synchronized (store) {
			for (JsonElement e : store.table("corpFollows")) {
				JsonObject row = e.getAsJsonObject();
				if (row.get("uid").getAsInt() == uid) {
					ids.add(row.get("corpId").getAsInt());
				}
			}
		}
		return ids;
	}
}
