package com.cytavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Endpoints of the meet-people tab: the labs ("dashanLabs"), the member cards of a lab
 * ("dashanMembers", less the user and those the user answered), interest and ignore (rows of
 * "dashanFeelings": from, to, status 1 interested / 3 ignored), the lists built from those rows,
 * and removing a member from the lists (the user's own row goes, the other's is hidden through
 * "dashanRemoved").
 */
class DashanEndpoints implements Area {

	static final int INTERESTED = 1;
	static final int IGNORED = 3;

	/** resultStatus of an empty card page: no education / no work entry, nothing in the lab, all answered. */
	static final int STATUS_NO_EDUCATION = 3;
	static final int STATUS_NO_WORK = 4;
	static final int STATUS_NOBODY = 6;
	static final int STATUS_ALL_ANSWERED = 8;

	@Override
	public void register(StandIn server) {
		server.open("/accost/labs", this::labs);
		server.open("/accost/members", this::members);
		server.user("/accost/interest", req -> answer(req, INTERESTED));
		server.user("/accost/ignore", req -> answer(req, IGNORED));
		server.user("/accost/members/interested", this::interestedInMe);
		server.user("/accost/members/mine", this::mine);
		server.user("/accost/members/mutual", this::mutual);
		server.user("/accost/member/remove", this::remove);
	}

	Object labs(Req req) {
		Store store = req.server.store;
		synchronized (store) {
			JsonObject data = new JsonObject();
			data.add("labs", store.table("dashanLabs"));
			return Reply.ok(data);
		}
	}

	/** A page (from 1) of the lab's (type) members the signed-in user has not answered. */
	Object members(Req req) {
		Store store = req.server.store;
		JsonObject user = store.userForTicket(req.ticket());
		int uid = user == null ? 0 : user.get("uid").getAsInt();
		int type = req.intParam("type", 1);
		int page = Math.max(1, req.intParam("page", 1));
		int pageSize = req.intParam("pageSize", 30);
		synchronized (store) {
			List<JsonObject> inLab = new ArrayList<JsonObject>();
			List<JsonObject> open = new ArrayList<JsonObject>();
			for (JsonElement e : store.table("dashanMembers")) {
				JsonObject m = e.getAsJsonObject();
				int mid = m.get("uid").getAsInt();
				if (mid != uid && m.getAsJsonArray("labs").contains(new com.google.gson.JsonPrimitive(type))) {
					inLab.add(m);
					if (feeling(store, uid, mid) == null) {
						open.add(m);
					}
				}
			}
			JsonArray cards = new JsonArray();
			for (int i = (page - 1) * pageSize; i < open.size() && cards.size() < pageSize; i++) {
				JsonObject card = open.get(i).deepCopy();
				card.remove("labs");
				cards.add(card);
			}
			JsonObject data = new JsonObject();
			data.add("members", cards);
			data.addProperty("isLastPage", page * pageSize >= open.size());
			int status = 0;
			if (cards.size() == 0) {
				if (type >= 4 && user != null && !user.has("school")) {
					status = STATUS_NO_EDUCATION;
				} else if ((type == 2 || type == 3) && user != null && !user.has("corpId")) {
					status = STATUS_NO_WORK;
				} else {
					status = inLab.isEmpty() ? STATUS_NOBODY : STATUS_ALL_ANSWERED;
				}
			}
			data.addProperty("resultStatus", status);
			return Reply.ok(data);
		}
	}

	/**
	 * The user is interested in (or ignores) user uid, a member or one found by the search.
	 * data.code 2: the other was interested already, they met; 1 otherwise.
	 */
	Object answer(Req req, int status) throws Exception {
		int uid = req.uid();
		int mid = req.intParam("uid", 0);
		Store store = req.server.store;
		synchronized (store) {
			if (store.find("users", "uid", mid) == null) {
				return Reply.result(1, "no such user");
			}
			JsonObject row = feeling(store, uid, mid);
			if (row == null) {
				row = new JsonObject();
				row.addProperty("from", uid);
				row.addProperty("to", mid);
				store.table("dashanFeelings").add(row);
			}
			row.addProperty("status", status);
			row.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
			JsonObject theirs = feeling(store, mid, uid);
			JsonObject data = new JsonObject();
			data.addProperty("code", status == INTERESTED && theirs != null
					&& theirs.get("status").getAsInt() == INTERESTED ? 2 : 1);
			JsonObject reply = Reply.result(0, "ok");
			reply.add("data", data);
			return reply;
		}
	}

	/** Members interested in the user; feelingStatus is the user's answer: 1 none, 2 interested, 3 ignored. */
	Object interestedInMe(Req req) throws Exception {
		int uid = req.uid();
		Store store = req.server.store;
		synchronized (store) {
			List<JsonObject> items = new ArrayList<JsonObject>();
			for (JsonElement e : store.table("dashanFeelings")) {
				JsonObject row = e.getAsJsonObject();
				int from = row.get("from").getAsInt();
				if (row.get("to").getAsInt() == uid && row.get("status").getAsInt() == INTERESTED
						&& !removed(store, uid, from)) {
					JsonObject mine = feeling(store, uid, from);
					JsonObject item = item(store, from, row);
					item.addProperty("feelingStatus", mine == null ? 1 : mine.get("status").getAsInt() == INTERESTED ? 2 : 3);
					items.add(item);
				}
			}
			return page(req, items, "feelingsTome");
		}
	}

	/** Members the user is interested in. */
	Object mine(Req req) throws Exception {
		int uid = req.uid();
		Store store = req.server.store;
		synchronized (store) {
			List<JsonObject> items = new ArrayList<JsonObject>();
			for (JsonElement e : store.table("dashanFeelings")) {
				JsonObject row = e.getAsJsonObject();
				if (row.get("from").getAsInt() == uid && row.get("status").getAsInt() == INTERESTED) {
					items.add(item(store, row.get("to").getAsInt(), row));
				}
			}
			return page(req, items, "myFeelings");
		}
	}

	/** Members interested both ways; the lists read them as "members" or as "myFeelings". */
	Object mutual(Req req) throws Exception {
		int uid = req.uid();
		Store store = req.server.store;
		synchronized (store) {
			List<JsonObject> items = new ArrayList<JsonObject>();
			for (JsonElement e : store.table("dashanFeelings")) {
				JsonObject row = e.getAsJsonObject();
				int to = row.get("to").getAsInt();
				JsonObject theirs = feeling(store, to, uid);
				if (row.get("from").getAsInt() == uid && row.get("status").getAsInt() == INTERESTED
						&& theirs != null && theirs.get("status").getAsInt() == INTERESTED && !removed(store, uid, to)) {
					items.add(item(store, to, row));
				}
			}
			JsonObject reply = page(req, items, "members");
			JsonObject data = reply.getAsJsonObject("data");
			data.add("myFeelings", data.get("members"));
			return reply;
		}
	}

	/** Member uid leaves the user's lists: the user's answer goes, their interest is hidden. */
	Object remove(Req req) throws Exception {
		int uid = req.uid();
		int mid = req.intParam("uid", 0);
		Store store = req.server.store;
		synchronized (store) {
			JsonObject mine = feeling(store, uid, mid);
			JsonObject theirs = feeling(store, mid, uid);
			if (mine == null && theirs == null) {
				return Reply.result(1, "not in your lists");
			}
			if (mine != null) {
				store.table("dashanFeelings").remove(mine);
			}
			if (theirs != null && !removed(store, uid, mid)) {
				JsonObject row = new JsonObject();
				row.addProperty("uid", uid);
				row.addProperty("member", mid);
				store.table("dashanRemoved").add(row);
			}
			return Reply.result(0, "ok");
		}
	}

	private static JsonObject page(Req req, List<JsonObject> items, String key) {
		int page = Math.max(1, req.intParam("page", 1));
		int pageSize = req.intParam("pageSize", 30);
		JsonArray list = new JsonArray();
		for (int i = (page - 1) * pageSize; i < items.size() && list.size() < pageSize; i++) {
			list.add(items.get(i));
		}
		JsonObject data = new JsonObject();
		data.add(key, list);
		data.addProperty("lastPage", page * pageSize >= items.size());
		return Reply.ok(data);
	}

	/** A list row: the member's (or user's) card fields and the date of the feeling row. */
	private static JsonObject item(Store store, int mid, JsonObject row) {
		JsonObject m = store.find("dashanMembers", "uid", mid);
		JsonObject item = new JsonObject();
		item.addProperty("uid", mid);
		if (m != null) {
			item.add("name", m.get("name"));
			item.add("avatar", m.get("avatar"));
			item.add("schoolOrCorp", m.get("schoolOrCorp"));
			item.add("majorOrPosition", m.get("majorOrPosition"));
		} else {
			// one the search found: the card from the user's row
			JsonObject u = store.find("users", "uid", mid);
			item.add("name", u.get("name"));
			item.add("avatar", u.get("avatar"));
			item.add("schoolOrCorp", u.has("company") ? u.get("company") : u.get("school"));
			item.add("majorOrPosition", u.has("position") ? u.get("position") : u.get("major"));
		}
		item.add("interestedDate", row.get("date"));
		return item;
	}

	private static JsonObject feeling(Store store, int from, int to) {
		for (JsonElement e : store.table("dashanFeelings")) {
			JsonObject row = e.getAsJsonObject();
			if (row.get("from").getAsInt() == from && row.get("to").getAsInt() == to) {
				return row;
			}
		}
		return null;
	}

	private static boolean removed(Store store, int uid, int mid) {
		for (JsonElement e : store.table("dashanRemoved")) {
			JsonObject row = e.getAsJsonObject();
			if (row.get("uid").getAsInt() == uid && row.get("member").getAsInt() == mid) {
				return true;
			}
		}
		return false;
	}
}
