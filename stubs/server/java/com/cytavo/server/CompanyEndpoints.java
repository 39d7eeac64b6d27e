package com.cytavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Endpoints of the chance tab's companies: companies the user does not follow yet as
 * suggestions, and the news of the companies the user follows ("corpFollows"), that is the jobs
 * they posted ("jobs"), newest first and paged. Also following and unfollowing, the followed
 * companies, the industries with their companies, and all companies by filters, paged.
 */
class CompanyEndpoints implements Area {

	/** News item type of new jobs. */
	static final int TYPE_JOBS = 1;

	@Override
	public void register(StandIn server) {
		server.user("/corp/suggest", this::suggest);
		server.user("/corp/dynamics", this::dynamics);
		server.user("/corp/follow", this::follow);
		server.user("/corp/follow/list", this::followedList);
		server.open("/corp/industry/list", this::industries);
		server.user("/corp/industry/corps", this::industryCorps);
		server.open("/corp/list", this::companyList);
	}

	/** corpIds (comma separated) and type, the state now: 1 followed (so unfollow), else follow. */
	Object follow(Req req) throws Exception {
		int uid = req.uid();
		Store store = req.server.store;
		String ids = req.param("corpIds");
		synchronized (store) {
			for (String id : (ids == null ? "" : ids).split(",")) {
				if (store.find("companies", "id", id.trim()) == null) {
					return Reply.result(1, "no such company");
				}
			}
			Set<Integer> followed = followed(store, uid);
			for (String id : ids.split(",")) {
				int corpId = Integer.parseInt(id.trim());
				if (req.intParam("type", 0) == 1) {
					JsonArray follows = store.table("corpFollows");
					for (int i = follows.size() - 1; i >= 0; i--) {
						JsonObject row = follows.get(i).getAsJsonObject();
						if (row.get("uid").getAsInt() == uid && row.get("corpId").getAsInt() == corpId) {
							follows.remove(i);
						}
					}
				} else if (!followed.contains(corpId)) {
					JsonObject row = new JsonObject();
					row.addProperty("uid", uid);
					row.addProperty("corpId", corpId);
					store.table("corpFollows").add(row);
				}
			}
		}
		return Reply.result(0, "ok");
	}

	Object followedList(Req req) throws Exception {
		Store store = req.server.store;
		Set<Integer> followed = followed(store, req.uid());
		JsonArray list = new JsonArray();
		synchronized (store) {
			for (JsonElement e : store.table("companies")) {
				if (followed.contains(e.getAsJsonObject().get("id").getAsInt())) {
					list.add(attentionCompany(e.getAsJsonObject(), true));
				}
			}
		}
		return list;
	}

	/** The companies' industries, by id: [{tagId, name}]. */
	Object industries(Req req) {
		java.util.TreeMap<Integer, String> names = new java.util.TreeMap<Integer, String>();
		synchronized (req.server.store) {
			for (JsonElement e : req.server.store.table("companies")) {
				JsonObject c = e.getAsJsonObject();
				names.put(c.get("industryId").getAsInt(), c.get("industry").getAsString());
			}
		}
		JsonArray list = new JsonArray();
		for (java.util.Map.Entry<Integer, String> entry : names.entrySet()) {
			JsonObject tag = new JsonObject();
			tag.addProperty("tagId", entry.getKey());
			tag.addProperty("name", entry.getValue());
			list.add(tag);
		}
		return list;
	}

	Object industryCorps(Req req) throws Exception {
		Store store = req.server.store;
		Set<Integer> followed = followed(store, req.uid());
		int tagId = req.intParam("tagId", -1);
		JsonArray list = new JsonArray();
		synchronized (store) {
			for (JsonElement e : store.table("companies")) {
				JsonObject c = e.getAsJsonObject();
				if (c.get("industryId").getAsInt() == tagId) {
					list.add(attentionCompany(c, followed.contains(c.get("id").getAsInt())));
				}
			}
		}
		return list;
	}

	static JsonObject attentionCompany(JsonObject c, boolean followed) {
		JsonObject corp = new JsonObject();
		corp.addProperty("corp_id", c.get("id").getAsInt());
		corp.addProperty("corp_name", c.get("name").getAsString());
		corp.addProperty("logo11Large", c.get("logoUrl").getAsString());
		corp.add("cityNames", single(c.get("city")));
		corp.add("corpIndtyNames", single(c.get("industry")));
		corp.addProperty("corpQualityName", c.get("quality").getAsString());
		corp.addProperty("isVip", c.get("isVip").getAsBoolean());
		corp.addProperty("isFollowed", followed ? 1 : 0);
		return corp;
	}

	static JsonArray single(JsonElement e) {
		JsonArray a = new JsonArray();
		a.add(e);
		return a;
	}

	/** keyword in the name, industry, city and quality ids (absent: any), pageNum and pageSize. */
	Object companyList(Req req) {
		Store store = req.server.store;
		String keyword = req.param("keyword");
		int page = Math.max(1, req.intParam("pageNum", 1));
		int pageSize = Math.max(1, req.intParam("pageSize", 20));
		List<JsonObject> found = new ArrayList<JsonObject>();
		synchronized (store) {
			for (JsonElement e : store.table("companies")) {
				JsonObject c = e.getAsJsonObject();
				if ((keyword == null || c.get("name").getAsString().toLowerCase().contains(keyword.toLowerCase()))
						&& matches(req, "industry", c.get("industryId")) && matches(req, "city", c.get("cityId"))
						&& matches(req, "quality", c.get("qualityId"))) {
					JsonObject corp = new JsonObject();
					corp.addProperty("corpId", c.get("id").getAsInt());
					corp.addProperty("corpName", c.get("name").getAsString());
					corp.addProperty("corpLogo", c.get("logoUrl").getAsString());
					corp.addProperty("isVip", c.get("isVip").getAsBoolean());
					corp.addProperty("qualityName", c.get("quality").getAsString());
					corp.add("positionIndustryNames", single(c.get("industry")));
					corp.add("cityNames", single(c.get("city")));
					int jobs = 0;
					for (JsonElement j : store.table("jobs")) {
						jobs += j.getAsJsonObject().get("corpId").getAsInt() == c.get("id").getAsInt() ? 1 : 0;
					}
					corp.addProperty("jobCnt", jobs);
					found.add(corp);
				}
			}
		}
		JsonArray list = new JsonArray();
		int from = (page - 1) * pageSize;
		for (int i = from; i < Math.min(found.size(), from + pageSize); i++) {
			list.add(found.get(i));
		}
		JsonObject data = new JsonObject();
		data.addProperty("isLastPage", from + pageSize >= found.size() ? 1 : 0);
		data.add("list", list);
		return Reply.ok(data);
	}

	static boolean matches(Req req, String param, JsonElement value) {
		String wanted = req.param(param);
		return wanted == null || wanted.isEmpty() || wanted.equals(value.getAsString());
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
