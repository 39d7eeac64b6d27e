package com.cytavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Endpoints of appraisals (area 29) on the table "appraisals" (fromUid, toUid, expId, relation,
 * appraiseInfo, scores, visible, viewed): the appraisals of one experience, a page, and hiding or
 * showing one of the user's own; the advantages evaluators picked for the user ("advantagePicks":
 * fromUid, toUid, index of the advantage) with who picked each.
 */
class EvaluationEndpoints implements Area {

	/** handleType of a visibility change: show again, hide. */
	static final int SHOW = 2;
	static final int HIDE = 3;
	/** handleType of the received list's "show" button. */
	static final int SHOW_ON_PROFILE = 1;
	static final int ADVANTAGES = 8;
	static final int PAGE_SIZE = 20;

	@Override
	public void register(StandIn server) {
		server.user("/appraise/exp/list", this::expAppraisals);
		server.user("/appraise/visible", this::visible);
		server.user("/appraise/advantages", this::advantages);
		server.user("/appraise/advantage/users", this::advantageUsers);
		server.user("/appraise/in", req -> mine(req, "toUid", "fromUid"));
		server.user("/appraise/out", req -> mine(req, "fromUid", "toUid"));
	}

	/**
	 * The appraisals of experience expId: all of them for its owner, the shown ones for others. In
	 * the list "viewed" says whether it is shown, as the experience screen reads it.
	 */
	Object expAppraisals(Req req) throws Exception {
		int uid = req.uid();
		int expId = req.intParam("expId", 0);
		int offset = Math.max(0, req.intParam("offset", 0));
		int size = Math.max(1, req.intParam("pageSize", 20));
		Store store = req.server.store;
		synchronized (store) {
			JsonArray list = new JsonArray();
			int skipped = 0;
			for (JsonElement e : store.table("appraisals")) {
				JsonObject a = e.getAsJsonObject();
				boolean shown = a.get("visible").getAsBoolean();
				if (a.get("expId").getAsInt() != expId || !shown && a.get("toUid").getAsInt() != uid) {
					continue;
				}
				if (skipped++ < offset || list.size() >= size) {
					continue;
				}
				JsonObject from = store.find("users", "uid", a.get("fromUid").getAsInt());
				JsonObject item = a.deepCopy();
				item.add("appraiseId", a.get("id"));
				item.add("name", from.get("name"));
				item.add("avatar", from.get("avatar"));
				item.addProperty("viewed", shown);
				list.add(item);
			}
			return list;
		}
	}

	/**
	 * A page of the appraisals the user received (mine by "toUid") or gave (by "fromUid"); name and
	 * avatar are those of the other person, handleType says whether it is shown.
	 */
	Object mine(Req req, String mine, String other) throws Exception {
		int uid = req.uid();
		int page = Math.max(1, req.intParam("page", 1));
		int size = Math.max(1, req.intParam("pageSize", PAGE_SIZE));
		Store store = req.server.store;
		synchronized (store) {
			JsonArray list = new JsonArray();
			int count = 0;
			for (JsonElement e : store.table("appraisals")) {
				JsonObject a = e.getAsJsonObject();
				if (a.get(mine).getAsInt() != uid || count++ < (page - 1) * size || list.size() >= size) {
					continue;
				}
				JsonObject user = store.find("users", "uid", a.get(other).getAsInt());
				JsonObject exp = store.find("experiences", "id", a.get("expId").getAsInt());
				JsonObject item = a.deepCopy();
				item.add("appraiseId", a.get("id"));
				item.add("name", user.get("name"));
				item.add("avatar", user.get("avatar"));
				item.addProperty("schoolOrCorp", ProfileEndpoints.schoolOrCorp(store, user));
				item.addProperty("positionOrMajor", ProfileEndpoints.majorOrPosition(user));
				item.addProperty("targetExp", exp == null ? "" : exp.has("corpName")
						? exp.get("corpName").getAsString() : exp.get("schoolName").getAsString());
				item.addProperty("handleType", a.get("visible").getAsBoolean() ? SHOW_ON_PROFILE : 0);
				list.add(item);
			}
			JsonObject data = new JsonObject();
			data.add("appraiseData", list);
			data.addProperty("isLastPage", page * size >= count);
			return Reply.ok(data);
		}
	}

	/** Shows or hides one of the appraisals the user received. */
	Object visible(Req req) throws Exception {
		int uid = req.uid();
		int type = req.intParam("handleType", 0);
		Store store = req.server.store;
		synchronized (store) {
			JsonObject a = store.find("appraisals", "id", req.intParam("appraiseId", 0));
			if (a == null || a.get("toUid").getAsInt() != uid || type != SHOW && type != HIDE && type != SHOW_ON_PROFILE) {
				return Reply.result(1, "no such appraisal");
			}
			a.addProperty("visible", type != HIDE);
			return Reply.result(0, "ok");
		}
	}

	/** Per advantage: the share of the user's evaluators who picked it and the first page of them. */
	Object advantages(Req req) throws Exception {
		int uid = req.uid();
		Store store = req.server.store;
		synchronized (store) {
			java.util.Set<Integer> evaluators = new java.util.HashSet<Integer>();
			for (JsonElement e : store.table("advantagePicks")) {
				if (e.getAsJsonObject().get("toUid").getAsInt() == uid) {
					evaluators.add(e.getAsJsonObject().get("fromUid").getAsInt());
				}
			}
			JsonArray percents = new JsonArray();
			JsonArray all = new JsonArray();
			for (int i = 0; i < ADVANTAGES; i++) {
				JsonObject page = pickers(store, uid, i, 1, PAGE_SIZE);
				int count = page.get("peopleCount").getAsInt();
				percents.add(evaluators.isEmpty() ? 0 : count * 100 / evaluators.size());
				JsonObject item = new JsonObject();
				item.add("isLastPage", page.get("isLastPage"));
				item.addProperty("peopleCount", count);
				item.add("userInfoList", page.get("evaluators"));
				all.add(item);
			}
			JsonObject data = new JsonObject();
			data.add("percents", percents);
			data.add("allUserInfoList", all);
			return Reply.ok(data);
		}
	}

	Object advantageUsers(Req req) throws Exception {
		int host = req.intParam("hostId", 0);
		int index = req.intParam("index", -1);
		if (index < 0 || index >= ADVANTAGES) {
			return Reply.result(1, "no such advantage");
		}
		synchronized (req.server.store) {
			return Reply.ok(pickers(req.server.store, host == 0 ? req.uid() : host, index,
					Math.max(1, req.intParam("page", 1)), Math.max(1, req.intParam("pageSize", PAGE_SIZE))));
		}
	}

	/** A page of who picked advantage index for uid: evaluators, isLastPage, peopleCount. */
	static JsonObject pickers(Store store, int uid, int index, int page, int size) {
		JsonArray list = new JsonArray();
		int count = 0;
		for (JsonElement e : store.table("advantagePicks")) {
			JsonObject pick = e.getAsJsonObject();
			if (pick.get("toUid").getAsInt() != uid || pick.get("index").getAsInt() != index) {
				continue;
			}
			if (count++ >= (page - 1) * size && list.size() < size) {
				JsonObject user = store.find("users", "uid", pick.get("fromUid").getAsInt());
				JsonObject info = new JsonObject();
				info.add("uid", user.get("uid"));
				info.add("username", user.get("name"));
				info.add("avatar", user.get("avatar"));
				info.addProperty("schoolOrCorp", ProfileEndpoints.schoolOrCorp(store, user));
				info.addProperty("majorOrPosition", ProfileEndpoints.majorOrPosition(user));
				list.add(info);
			}
		}
		JsonObject data = new JsonObject();
		data.add("evaluators", list);
		data.addProperty("isLastPage", page * size >= count);
		data.addProperty("peopleCount", count);
		return data;
	}
}
