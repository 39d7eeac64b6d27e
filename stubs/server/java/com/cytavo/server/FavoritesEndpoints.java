package com.cytavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Endpoints of my favourites: the collected jobs ("jobFavs", favType 0) and school
 * projects ("projectFavs", favType 1) of the user, newest first and paged, and removing one.
 */
class FavoritesEndpoints implements Area {

	@Override
	public void register(StandIn server) {
		server.user("/fav/list", this::list);
		server.user("/fav/delete", this::delete);
	}

	Object list(Req req) throws Exception {
		int uid = req.uid();
		int favType = req.intParam("favType", 0);
		int page = req.intParam("page", 1);
		int size = req.intParam("pageSize", 30);
		Store store = req.server.store;
		synchronized (store) {
			List<JsonObject> mine = favs(store, uid, favType);
			JsonArray list = new JsonArray();
			for (int i = mine.size() - 1 - (page - 1) * size; i >= 0 && i > mine.size() - 1 - page * size; i--) {
				JsonObject fav = mine.get(i);
				if (favType == 0) {
					list.add(job(store, store.find("jobs", "id", fav.get("jid").getAsString())));
				} else {
					list.add(CampusEndpoints.projectRow(store, store.find("projects", "id", fav.get("projectId").getAsString())));
				}
			}
			return Reply.ok(list);
		}
	}

	/** Removes the job (favType 0) or project (1) id from the user's favourites. */
	Object delete(Req req) throws Exception {
		int uid = req.uid();
		int favType = req.intParam("favType", 0);
		String id = req.param("id");
		Store store = req.server.store;
		synchronized (store) {
			for (JsonObject fav : favs(store, uid, favType)) {
				if (fav.get(favType == 0 ? "jid" : "projectId").getAsString().equals(id)) {
					store.table(favType == 0 ? "jobFavs" : "projectFavs").remove(fav);
					return Reply.result(0, "ok");
				}
			}
			return Reply.result(1, "not in your favourites");
		}
	}

	static List<JsonObject> favs(Store store, int uid, int favType) {
		List<JsonObject> mine = new ArrayList<>();
		for (JsonElement e : store.table(favType == 0 ? "jobFavs" : "projectFavs")) {
			if (e.getAsJsonObject().get("uid").getAsInt() == uid) {
				mine.add(e.getAsJsonObject());
			}
		}
		return mine;
	}

	/**
	 * A job as the favourites list shows it (PostionListBean, info type 1); a job row's
	 * realSalary, when it has one, goes along as it is.
	 */
	static JsonObject job(Store store, JsonObject job) {
		JsonObject corp = store.find("companies", "id", job.get("corpId").getAsString());
		JsonObject row = new JsonObject();
		row.addProperty("infoType", 1);
		row.addProperty("jobId", job.get("id").getAsString());
		row.addProperty("jobName", job.get("name").getAsString());
		row.addProperty("companyName", corp.get("name").getAsString());
		row.addProperty("logoUrl", corp.get("logoUrl").getAsString());
		row.addProperty("vip", corp.get("isVip").getAsBoolean());
		row.addProperty("cityName", job.get("city").getAsString());
		row.addProperty("salaryMin", job.get("salaryMin").getAsInt());
		row.addProperty("salaryMax", job.get("salaryMax").getAsInt());
		if (job.has("realSalary")) {
			row.addProperty("realSalary", job.get("realSalary").getAsString());
		}
		row.addProperty("educationDegreeName", job.get("degree").getAsString());
		row.addProperty("workedYearMin", job.get("workedYearMin").getAsInt());
		row.addProperty("createTimeInMain", job.get("createDate").getAsLong());
		return row;
	}
}
