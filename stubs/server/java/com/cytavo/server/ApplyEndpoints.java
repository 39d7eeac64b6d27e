package com.cytavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Endpoints of the application records: the user's applications ("jobApplies", made on
 * a job detail or seeded) with the employer's feedback and status, the answer to an interview
 * notice, the refusal of a job with a reason, and the online applications ("onlineApplies").
 * An application's status is 9 (sent) until the employer answers.
 */
class ApplyEndpoints implements Area {

	static final int STATUS_SENT = 9;
	static final int STATUS_ACCEPTED = 12;
	static final int STATUS_REFUSED = 13;

	@Override
	public void register(StandIn server) {
		server.user("/apply/list", this::list);
		server.user("/apply/online/list", this::online);
		server.user("/apply/operate", this::operate);
		server.user("/apply/feed/detail", this::feedDetail);
		server.user("/apply/feed/refuse", this::refuse);
	}

	/** The user's applications, newest first, paged: a plain array of records. */
	Object list(Req req) throws Exception {
		int uid = req.uid();
		int page = req.intParam("page", 1);
		int size = req.intParam("pageSize", 30);
		Store store = req.server.store;
		synchronized (store) {
			List<JsonObject> mine = applies(store, uid);
			mine.sort((a, b) -> Long.compare(updated(b), updated(a)));
			JsonArray list = new JsonArray();
			for (int i = (page - 1) * size; i >= 0 && i < mine.size() && i < page * size; i++) {
				list.add(record(store, mine.get(i)));
			}
			return list;
		}
	}

	/** Answer to an interview notice: 0 attend, 1 decline, 2 another time, 3 ignore. */
	Object operate(Req req) throws Exception {
		int uid = req.uid();
		int code = req.intParam("operate", -1);
		String ids = req.param("applyIds");
		Store store = req.server.store;
		synchronized (store) {
			List<JsonObject> rows = new ArrayList<>();
			for (String id : (ids == null ? "" : ids).split(",")) {
				JsonObject row = apply(store, uid, id.trim());
				if (row == null) {
					return Reply.result(1, "no such application");
				}
				rows.add(row);
			}
			if (code < 0 || code > 3) {
				return Reply.result(2, "unknown answer");
			}
			long now = System.currentTimeMillis();
			for (JsonObject row : rows) {
				row.addProperty("reply", code);
				row.addProperty("updateDate", now);
				if (code == 0) {
					row.addProperty("status", STATUS_ACCEPTED);
					row.addProperty("sendNoticeStatus", 1);
				} else if (code != 2) {
					row.addProperty("status", STATUS_REFUSED);
				}
			}
			JsonObject reply = Reply.result(0, "ok");
			reply.addProperty("applyStatus", status(rows.get(0)));
			reply.addProperty("updateDate", now);
			return reply;
		}
	}

	/** The employer's feedback on one application: its text as msg, the job as jid. */
	Object feedDetail(Req req) throws Exception {
		int uid = req.uid();
		Store store = req.server.store;
		synchronized (store) {
			JsonObject row = apply(store, uid, req.param("applyId"));
			if (row == null) {
				return Reply.result(-1, "no such application");
			}
			row.addProperty("isRead", 1);
			JsonObject reply = Reply.result(0, row.has("feedback") ? row.get("feedback").getAsString() : "");
			reply.addProperty("jid", row.get("jid").getAsString());
			return reply;
		}
	}

	/** Refuses the job jid that the user applied to, with the reason code. */
	Object refuse(Req req) throws Exception {
		int uid = req.uid();
		Store store = req.server.store;
		synchronized (store) {
			for (JsonObject row : applies(store, uid)) {
				if (row.get("jid").getAsString().equals(req.param("jid"))) {
					row.addProperty("status", STATUS_REFUSED);
					row.addProperty("refuseReason", req.intParam("reason", 0));
					row.addProperty("updateDate", System.currentTimeMillis());
					return Reply.result(0, "ok");
				}
			}
			return Reply.result(1, "no such application");
		}
	}

	/** The user's online applications, paged, with their companies. */
	Object online(Req req) throws Exception {
		int uid = req.uid();
		int page = req.intParam("page", 1);
		int size = req.intParam("pageSize", 30);
		Store store = req.server.store;
		synchronized (store) {
			List<JsonObject> mine = new ArrayList<>();
			for (JsonElement e : store.table("onlineApplies")) {
				if (e.getAsJsonObject().get("uid").getAsInt() == uid) {
					mine.add(e.getAsJsonObject());
				}
			}
			JsonArray list = new JsonArray();
			for (int i = (page - 1) * size; i >= 0 && i < mine.size() && i < page * size; i++) {
				JsonObject item = mine.get(i).deepCopy();
				JsonObject corp = store.find("companies", "id", item.get("corpId").getAsString());
				item.addProperty("corpName", corp.get("name").getAsString());
				item.addProperty("logoUrl", corp.get("logoUrl").getAsString());
				item.addProperty("isVip", corp.get("isVip").getAsBoolean());
				list.add(item);
			}
			JsonObject data = new JsonObject();
			data.add("list", list);
			data.addProperty("isLastPage", page * size >= mine.size());
			return Reply.ok(data);
		}
	}

	static List<JsonObject> applies(Store store, int uid) {
		List<JsonObject> mine = new ArrayList<>();
		for (JsonElement e : store.table("jobApplies")) {
			JsonObject row = e.getAsJsonObject();
			if (row.get("uid").getAsInt() == uid) {
				// applications made on a job detail get their id here
				if (!row.has("id")) {
					row.addProperty("id", store.nextId("jobApplies"));
				}
				mine.add(row);
			}
		}
		return mine;
	}

	static JsonObject apply(Store store, int uid, String id) {
		for (JsonObject row : applies(store, uid)) {
			if (row.get("id").getAsString().equals(id)) {
				return row;
			}
		}
		return null;
	}

	static int status(JsonObject row) {
		return row.has("status") ? row.get("status").getAsInt() : STATUS_SENT;
	}

	static long updated(JsonObject row) {
		return row.has("updateDate") ? row.get("updateDate").getAsLong() : row.get("createDate").getAsLong();
	}

	/** An application as the records list reads it, with its job and company. */
	static JsonObject record(Store store, JsonObject row) {
		JsonObject job = store.find("jobs", "id", row.get("jid").getAsString());
		JsonObject corp = store.find("companies", "id", job.get("corpId").getAsString());
		JsonObject base = new JsonObject();
		base.addProperty("jobId", job.get("id").getAsString());
		base.addProperty("jobName", job.get("name").getAsString());
		base.addProperty("companyName", corp.get("name").getAsString());
		base.addProperty("logoUrl", corp.get("logoUrl").getAsString());
		base.addProperty("isVip", corp.get("isVip").getAsBoolean());
		JsonObject record = new JsonObject();
		record.addProperty("id", row.get("id").getAsString());
		record.addProperty("hrUid", job.get("hrUid").getAsInt());
		record.addProperty("applyStatus", status(row));
		record.addProperty("isRead", row.has("isRead") ? row.get("isRead").getAsInt() : 0);
		record.addProperty("sendNoticeStatus", row.has("sendNoticeStatus") ? row.get("sendNoticeStatus").getAsInt() : 0);
		record.addProperty("updateDate", updated(row));
		record.add("jobBase", base);
		return record;
	}
}
