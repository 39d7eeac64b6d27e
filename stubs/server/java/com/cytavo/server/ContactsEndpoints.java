package com.cytavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Endpoints of contacts and visitors: who visited the user's profile ("visitors":
 * uid visited targetUid at visitTime; seen once listed); friend requests waiting for the user (the
 * chat's "contacts" rows with status 0, answered through ChatEndpoints' /friend/accept and /ignore);
 * friends invited to appraise an experience (expId, expType) or with expId 0 the advantages, as
 * "appraiseInvites" rows (uid, expId, expType, toUid).
 */
class ContactsEndpoints implements Area {

	@Override
	public void register(StandIn server) {
		server.user("/visitors", this::visitors);
		server.user("/friend/unhandle/list", this::unhandled);
		server.user("/friend/list", this::friends);
		server.user("/friend/invite/list", this::inviteList);
		server.user("/friend/invite/send", req -> invite(req, req.intParam("expId", 0), req.intParam("expType", 0), req.param("toUids")));
		server.user("/friend/invite/advantage", req -> invite(req, 0, 0, req.param("invitedUids")));
	}

	/** The user's friends, each marked invited if already asked to appraise expId. */
	Object inviteList(Req req) throws Exception {
		int uid = req.uid();
		int expId = req.intParam("expId", 0);
		Store store = req.server.store;
		synchronized (store) {
			JsonObject reply = (JsonObject) friends(req);
			for (JsonElement e : reply.getAsJsonArray("friendsList")) {
				JsonObject friend = e.getAsJsonObject();
				friend.addProperty("invited", invitation(store, uid, expId, friend.get("uid").getAsInt()) != null);
			}
			return reply;
		}
	}

	/** Asks friends (uids, comma separated) to appraise expId (0: the advantages); msg in data. */
	Object invite(Req req, int expId, int expType, String uids) throws Exception {
		int uid = req.uid();
		Store store = req.server.store;
		synchronized (store) {
			String error = uids == null || uids.isEmpty() ? "choose friends to invite"
					: expId != 0 && ExperienceEndpoints.mine(store, uid, expId) == null ? "no such experience" : null;
			List<Integer> invitees = new ArrayList<Integer>();
			for (String each : error == null ? uids.split(",") : new String[0]) {
				int friend = Integer.parseInt(each.trim());
				JsonObject contact = null;
				for (JsonElement e : store.table("contacts")) {
					JsonObject row = e.getAsJsonObject();
					if (row.get("uid").getAsInt() == uid && row.get("friendUid").getAsInt() == friend && row.get("status").getAsInt() == 1) {
						contact = row;
					}
				}
				if (contact == null) {
					error = "not your friend";
				}
				invitees.add(friend);
			}
			if (error == null && invitees.size() > 10) {
				error = "at most 10 friends";
			}
			JsonObject data = new JsonObject();
			data.addProperty("msg", error != null ? error : "sent");
			if (error != null) {
				JsonObject reply = Reply.result(1, error);
				reply.add("data", data);
				return reply;
			}
			for (int friend : invitees) {
				if (invitation(store, uid, expId, friend) == null) {
					JsonObject row = new JsonObject();
					row.addProperty("id", store.nextId("appraiseInvites"));
					row.addProperty("uid", uid);
					row.addProperty("expId", expId);
					row.addProperty("expType", expType);
					row.addProperty("toUid", friend);
					store.table("appraiseInvites").add(row);
				}
			}
			return Reply.ok(data);
		}
	}

	private static JsonObject invitation(Store store, int uid, int expId, int toUid) {
		for (JsonElement e : store.table("appraiseInvites")) {
			JsonObject row = e.getAsJsonObject();
			if (row.has("toUid") && row.get("uid").getAsInt() == uid && row.get("expId").getAsInt() == expId
					&& row.get("toUid").getAsInt() == toUid) {
				return row;
			}
		}
		return null;
	}

	/** The user's friends (contacts rows with status 1) and the count of requests waiting. */
	Object friends(Req req) throws Exception {
		int uid = req.uid();
		Store store = req.server.store;
		synchronized (store) {
			JsonArray rows = new JsonArray();
			int waiting = 0;
			for (JsonElement e : store.table("contacts")) {
				JsonObject contact = e.getAsJsonObject();
				if (contact.get("uid").getAsInt() == uid && contact.get("status").getAsInt() == 1) {
					rows.add(person(store, contact.get("friendUid").getAsInt()));
				} else if (contact.get("friendUid").getAsInt() == uid && contact.get("status").getAsInt() == 0) {
					waiting++;
				}
			}
			JsonObject reply = Reply.result(0, "ok");
			reply.addProperty("unHandleCnt", waiting);
			reply.add("friendsList", rows);
			return reply;
		}
	}

	/** Friend requests waiting for the user, newest first, paged (pageNum, pageSize). */
	Object unhandled(Req req) throws Exception {
		int uid = req.uid();
		int page = Math.max(1, req.intParam("pageNum", 1));
		int size = Math.max(1, req.intParam("pageSize", 20));
		Store store = req.server.store;
		synchronized (store) {
			List<JsonObject> requests = new ArrayList<JsonObject>();
			for (JsonElement e : store.table("contacts")) {
				JsonObject contact = e.getAsJsonObject();
				if (contact.get("friendUid").getAsInt() == uid && contact.get("status").getAsInt() == 0) {
					requests.add(contact);
				}
			}
			requests.sort((a, b) -> Long.compare(b.get("createDate").getAsLong(), a.get("createDate").getAsLong()));
			JsonArray rows = new JsonArray();
			for (JsonObject request : requests.subList(Math.min((page - 1) * size, requests.size()),
					Math.min(page * size, requests.size()))) {
				JsonObject row = person(store, request.get("uid").getAsInt());
				row.addProperty("handleStatus", 0);
				// The request's message (type 17) gives its id and note.
				for (JsonElement e : store.table("messages")) {
					JsonObject message = e.getAsJsonObject();
					if (message.get("msgType").getAsInt() == 17 && message.get("toUid").getAsInt() == uid
							&& message.get("fromUid").equals(request.get("uid"))) {
						row.add("noticeId", message.get("id"));
						JsonObject content = message.getAsJsonObject("content");
						row.add("postScript", content.has("reqInfo") ? content.get("reqInfo") : null);
					}
				}
				rows.add(row);
			}
			return Reply.ok(rows);
		}
	}

	/** A user as the app's Friend / UnHandleFriend rows show them. */
	static JsonObject person(Store store, int uid) {
		JsonObject user = store.find("users", "uid", uid);
		JsonObject row = new JsonObject();
		row.add("uid", user.get("uid"));
		row.add("name", user.get("name"));
		row.add("avatar", user.get("avatar"));
		row.add("identity", user.get("identity"));
		row.add("schoolName", user.get("school"));
		row.add("majorName", user.get("major"));
		row.add("positionName", user.get("position"));
		if (user.has("corpId")) {
			row.add("corpName", store.find("companies", "id", user.get("corpId").getAsInt()).get("name"));
		}
		return row;
	}

	/** The user's visitors, newest first, as Friend rows; listing them marks them seen. */
	Object visitors(Req req) throws Exception {
		int uid = req.uid();
		Store store = req.server.store;
		synchronized (store) {
			List<JsonObject> visits = new ArrayList<JsonObject>();
			for (JsonElement e : store.table("visitors")) {
				JsonObject visit = e.getAsJsonObject();
				if (visit.get("targetUid").getAsInt() == uid) {
					visits.add(visit);
				}
			}
			visits.sort((a, b) -> Long.compare(b.get("visitTime").getAsLong(), a.get("visitTime").getAsLong()));
			JsonArray rows = new JsonArray();
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			for (JsonObject visit : visits) {
				JsonObject user = store.find("users", "uid", visit.get("uid").getAsInt());
				JsonObject row = new JsonObject();
				row.add("uid", user.get("uid"));
				row.add("name", user.get("name"));
				row.add("avatar", user.get("avatar"));
				row.add("schoolName", user.get("school"));
				row.add("majorName", user.get("major"));
				row.add("positionName", user.get("position"));
				row.addProperty("visitTime", format.format(new Date(visit.get("visitTime").getAsLong())));
				rows.add(row);
				visit.addProperty("seen", 1);
			}
			return Reply.ok(rows);
		}
	}
}
