package com.cytavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Endpoints of the invitations: the user's invitations ("invitations", kind project,
 * talk or job) by list type (0 projects, 1 talks, 2 jobs), newest first and paged, with the
 * inviting HR (the row's hrUid, else the company's HR) and what they invite to; marking some read,
 * and the answer to one (accepted 1, ignored 2).
 */
class InviteEndpoints implements Area {

	static final String[] KINDS = { "project", "talk", "job" };
	static final int DEFAULT_HR = 1003;

	@Override
	public void register(StandIn server) {
		server.user("/invite/position/list", this::list);
		server.user("/invite/list", this::list);
		server.user("/invite/read", this::read);
		server.user("/invite/status", this::status);
	}

	/** A plain array of the invitations of the requested type. */
	Object list(Req req) throws Exception {
		int uid = req.uid();
		int type = req.intParam("type", 0);
		int page = req.intParam("page", 1);
		int size = req.intParam("pageSize", 30);
		Store store = req.server.store;
		synchronized (store) {
			List<JsonObject> mine = new ArrayList<>();
			for (JsonElement e : store.table("invitations")) {
				JsonObject row = e.getAsJsonObject();
				if (row.get("uid").getAsInt() == uid && type >= 0 && type < KINDS.length
						&& KINDS[type].equals(row.get("kind").getAsString())) {
					mine.add(0, row);
				}
			}
			JsonArray list = new JsonArray();
			for (int i = (page - 1) * size; i >= 0 && i < mine.size() && i < page * size; i++) {
				list.add(invite(store, mine.get(i), type));
			}
			return list;
		}
	}

	/** Marks the invitations (comma separated ids) of the user read. */
	Object read(Req req) throws Exception {
		int uid = req.uid();
		Store store = req.server.store;
		synchronized (store) {
			for (String id : String.valueOf(req.param("invitationIds")).split(",")) {
				JsonObject row = store.find("invitations", "id", id.trim());
				if (row != null && row.get("uid").getAsInt() == uid) {
					row.addProperty("read", true);
				}
			}
			return Reply.result(0, "ok");
		}
	}

	/** Accepts (1) or ignores (2) one invitation of the user. */
	Object status(Req req) throws Exception {
		int uid = req.uid();
		int status = req.intParam("status", 0);
		Store store = req.server.store;
		synchronized (store) {
			JsonObject row = store.find("invitations", "id", req.param("invitationId"));
			if (row == null || row.get("uid").getAsInt() != uid) {
				return Reply.result(1, "no such invitation");
			}
			if (status != 1 && status != 2) {
				return Reply.result(2, "unknown answer");
			}
			row.addProperty("status", status);
			row.addProperty("read", true);
			return Reply.result(0, "ok");
		}
	}

	static JsonObject invite(Store store, JsonObject row, int type) {
		String target = row.get("targetId").getAsString();
		JsonObject item = new JsonObject();
		item.addProperty("invitationId", row.get("id").getAsInt());
		item.addProperty("type", type);
		item.addProperty("read", row.get("read").getAsBoolean());
		int status = row.has("status") ? row.get("status").getAsInt() : 0;
		item.addProperty("handled", status != 0);
		item.addProperty("isAccept", status);
		item.addProperty("expired", false);
		JsonObject corp;
		int hrUid = row.has("hrUid") ? row.get("hrUid").getAsInt() : DEFAULT_HR;
		if (type == 2) {
			JsonObject job = store.find("jobs", "id", target);
			item.addProperty("jobId", target);
			item.addProperty("positionName", job.get("name").getAsString());
			corp = store.find("companies", "id", job.get("corpId").getAsString());
			hrUid = job.get("hrUid").getAsInt();
		} else if (type == 0) {
			JsonObject project = store.find("projects", "id", target);
			item.addProperty("projectId", target);
			item.addProperty("projectName", project.get("title").getAsString());
			corp = store.find("companies", "id", project.get("corpId").getAsString());
		} else {
			JsonObject talk = store.find("talks", "id", target);
			item.addProperty("campusTalkId", target);
			item.addProperty("campusName", talk.get("title").getAsString());
			corp = store.find("companies", "id", talk.get("corpId").getAsString());
		}
		item.addProperty("corpName", corp.get("name").getAsString());
		item.addProperty("isVip", corp.get("isVip").getAsBoolean());
		JsonObject hr = store.find("users", "uid", hrUid);
		item.addProperty("hrName", hr.get("name").getAsString());
		item.addProperty("hrTitle", hr.has("position") ? hr.get("position").getAsString() : "");
		item.addProperty("hrAvatar", hr.get("avatar").getAsString());
		return item;
	}
}
