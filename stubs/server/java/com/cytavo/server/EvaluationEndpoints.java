package com.cytavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Endpoints of appraisals on the table "appraisals" (fromUid, toUid, expId, relation,
 * appraiseInfo, scores, visible, viewed): the appraisals of one experience, a page, and hiding or
 * showing one of the user's own; the advantages evaluators picked for a person ("advantagePicks":
 * fromUid, toUid, index of the advantage) with who picked each; evaluating an experience, from an
 * invitation ("appraiseInvites") or not, and rating a person with three picked advantages.
 */
class EvaluationEndpoints implements Area {

	/** handleType of a visibility change: show again, hide. */
	static final int SHOW = 2;
	static final int HIDE = 3;
	/** handleType of the received list's "show" button. */
	static final int SHOW_ON_PROFILE = 1;
	static final int ADVANTAGES = 8;
	static final int PAGE_SIZE = 20;
	/** Picked advantages of one rating; a relation label by its id (10: classmate). */
	static final int PICKS = 3;
	static final String[] RELATIONS = { "", "上级", "同事", "下属", "合作伙伴", "", "", "", "", "", "同学" };

	@Override
	public void register(StandIn server) {
		server.user("/appraise/exp/list", this::expAppraisals);
		server.user("/appraise/visible", this::visible);
		server.user("/appraise/advantages", this::advantages);
		server.user("/appraise/advantage/users", this::advantageUsers);
		server.user("/appraise/in", req -> mine(req, "toUid", "fromUid"));
		server.user("/appraise/out", req -> mine(req, "fromUid", "toUid"));
		server.user("/appraise/invite/detail", this::inviteDetail);
		server.user("/appraise/submit", this::submit);
		server.user("/appraise/score", this::score);
		server.user("/appraise/done", this::done);
	}

	/**
	 * The appraisals of experience expId: all of them for its owner, the shown ones for others. In
	 * the list "viewed" says whether it is shown, as the experience screen reads it.
	 */
	Object expAppraisals(Req req) throws Exception {
		int uid = req.uid();
		int expId = req.intParam("expId", 0);
		int offset = Math.max(0, req.intParam("offset", 0));
		int size = Math.max(1, req.intParam("pageSize", PAGE_SIZE));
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
				item.addProperty("targetExp", targetExp(store, expId));
				item.addProperty("viewed", shown);
				list.add(item);
			}
			return list;
		}
	}

	/**
	 * A page of the appraisals the user received (mine by "toUid") or gave (by "fromUid"); name and
	 * avatar are those of the other person, handleType says whether it is shown. With hostId: the
	 * ones that person shows.
	 */
	Object mine(Req req, String mine, String other) throws Exception {
		int uid = host(req);
		boolean shownOnly = uid != req.uid();
		int page = Math.max(1, req.intParam("page", 1));
		int size = Math.max(1, req.intParam("pageSize", PAGE_SIZE));
		Store store = req.server.store;
		synchronized (store) {
			JsonArray list = new JsonArray();
			int count = 0;
			for (JsonElement e : store.table("appraisals")) {
				JsonObject a = e.getAsJsonObject();
				if (a.get(mine).getAsInt() != uid || shownOnly && !a.get("visible").getAsBoolean()
						|| count++ < (page - 1) * size || list.size() >= size) {
					continue;
				}
				JsonObject user = store.find("users", "uid", a.get(other).getAsInt());
				JsonObject item = a.deepCopy();
				item.add("appraiseId", a.get("id"));
				item.add("name", user.get("name"));
				item.add("avatar", user.get("avatar"));
				item.addProperty("schoolOrCorp", ProfileEndpoints.schoolOrCorp(store, user));
				item.addProperty("positionOrMajor", ProfileEndpoints.majorOrPosition(user));
				item.addProperty("targetExp", targetExp(store, a.get("expId").getAsInt()));
				item.addProperty("handleType", a.get("visible").getAsBoolean() ? SHOW_ON_PROFILE : 0);
				list.add(item);
			}
			JsonObject data = new JsonObject();
			data.add("appraiseData", list);
			data.addProperty("isLastPage", page * size >= count);
			return Reply.ok(data);
		}
	}

	/** The company or school of experience expId, as an appraisal names it. */
	static String targetExp(Store store, int expId) {
		JsonObject exp = store.find("experiences", "id", expId);
		return exp == null ? "" : exp.has("corpName") ? exp.get("corpName").getAsString()
				: exp.get("schoolName").getAsString();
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

	/** The experience an invitation asks to evaluate (expType 0 school, 1 work) and its owner. */
	Object inviteDetail(Req req) throws Exception {
		int id = req.intParam("apprsInvitId", 0);
		Store store = req.server.store;
		synchronized (store) {
			JsonObject invite = store.find("appraiseInvites", "id", id);
			JsonObject exp = invite == null ? null : store.find("experiences", "id", invite.get("expId").getAsInt());
			if (exp == null) {
				return failure("This invitation does not exist");
			}
			JsonObject owner = store.find("users", "uid", exp.get("uid").getAsInt());
			boolean work = "work".equals(exp.get("kind").getAsString());
			JsonObject data = new JsonObject();
			data.addProperty("invitationId", id);
			data.addProperty("content", owner.get("name").getAsString() + "在"
					+ exp.get(work ? "corpName" : "schoolName").getAsString() + "的经历");
			data.add("expId", exp.get("id"));
			data.addProperty("expType", work ? 1 : 0);
			data.add("gender", owner.get("gender"));
			data.add("toUid", owner.get("uid"));
			return Reply.ok(data);
		}
	}

	/** Evaluates experience expId of someone else: relation and comment, shown once they agree. */
	Object submit(Req req) throws Exception {
		int uid = req.uid();
		String comment = req.param("comment");
		int relation = req.intParam("relation", 0);
		Store store = req.server.store;
		synchronized (store) {
			JsonObject exp = store.find("experiences", "id", req.intParam("expId", 0));
			if (exp == null) {
				return failure("This experience does not exist");
			}
			if (exp.get("uid").getAsInt() == uid) {
				return failure("You cannot evaluate yourself");
			}
			if (comment == null || comment.trim().length() < 10 || relation <= 0 || relation >= RELATIONS.length) {
				return failure("Pick the relation and write 10 to 300 characters");
			}
			add(store, uid, exp.get("uid").getAsInt(), exp.get("id").getAsInt(), RELATIONS[relation],
					comment.trim(), new JsonArray(), false);
			return Reply.ok(message("ok"));
		}
	}

	/** Rates hostId on three scales (1-5) with three picked advantages (1-based), once per person. */
	Object score(Req req) throws Exception {
		int uid = req.uid();
		int host = req.intParam("hostId", 0);
		String[] scores = String.valueOf(req.param("scores")).split(",");
		String[] picks = String.valueOf(req.param("advantages")).split(",");
		Store store = req.server.store;
		synchronized (store) {
			if (store.find("users", "uid", host) == null || host == uid) {
				return failure("You cannot evaluate this person");
			}
			if (rated(store, uid, host)) {
				return failure("You have evaluated this person already");
			}
			// each score 1-5, three different advantages of the ADVANTAGES
			JsonArray ratings = new JsonArray();
			java.util.Set<Integer> indexes = new java.util.TreeSet<Integer>();
			boolean valid = scores.length == PICKS && picks.length == PICKS;
			for (int i = 0; valid && i < PICKS; i++) {
				valid = scores[i].matches("[1-5]") && picks[i].matches("[1-8]")
						&& indexes.add(Integer.parseInt(picks[i]) - 1);
				ratings.add(valid ? Integer.parseInt(scores[i]) : 0);
			}
			if (!valid) {
				return failure("Rate all three and pick three advantages");
			}
			for (int index : indexes) {
				JsonObject pick = new JsonObject();
				pick.addProperty("fromUid", uid);
				pick.addProperty("toUid", host);
				pick.addProperty("index", index);
				store.table("advantagePicks").add(pick);
			}
			add(store, uid, host, 0, "", String.valueOf(req.param("appraiseInfo")), ratings, true);
			return Reply.ok(message("ok"));
		}
	}

	/** Answers the chat's advantage invitation from fromUid: whether the user rated them already. */
	Object done(Req req) throws Exception {
		int uid = req.uid();
		Store store = req.server.store;
		synchronized (store) {
			JsonObject from = store.find("users", "uid", req.intParam("fromUid", 0));
			if (from == null) {
				return Reply.result(1, "This person does not exist");
			}
			String name = from.get("name").getAsString();
			return Reply.result(0, rated(store, uid, from.get("uid").getAsInt())
					? "You have evaluated " + name + " already" : "Evaluate " + name + " on their profile");
		}
	}

	static boolean rated(Store store, int from, int to) {
		for (JsonElement e : store.table("advantagePicks")) {
			JsonObject pick = e.getAsJsonObject();
			if (pick.get("fromUid").getAsInt() == from && pick.get("toUid").getAsInt() == to) {
				return true;
			}
		}
		return false;
	}

	static void add(Store store, int from, int to, int expId, String relation, String info, JsonArray scores,
			boolean visible) {
		JsonObject a = new JsonObject();
		a.addProperty("id", store.nextId("appraisals"));
		a.addProperty("fromUid", from);
		a.addProperty("toUid", to);
		a.addProperty("expId", expId);
		a.addProperty("relation", relation);
		a.addProperty("appraiseInfo", info);
		a.addProperty("appraiseDateStr", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
		a.add("scores", scores);
		a.addProperty("visible", visible);
		a.addProperty("viewed", false);
		store.table("appraisals").add(a);
	}

	/** A failure the app reads from data.msg. */
	static JsonObject failure(String msg) {
		JsonObject reply = Reply.result(1, msg);
		reply.add("data", message(msg));
		return reply;
	}

	static JsonObject message(String msg) {
		JsonObject data = new JsonObject();
		data.addProperty("msg", msg);
		return data;
	}

	/**
	 * Per advantage: the share of hostId's evaluators (the user's without it) who picked it and the
	 * first page of them.
	 */
	Object advantages(Req req) throws Exception {
		int uid = host(req);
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
		int index = req.intParam("index", -1);
		if (index < 0 || index >= ADVANTAGES) {
			return Reply.result(1, "no such advantage");
		}
		synchronized (req.server.store) {
			return Reply.ok(pickers(req.server.store, host(req), index,
					Math.max(1, req.intParam("page", 1)), Math.max(1, req.intParam("pageSize", PAGE_SIZE))));
		}
	}

	/** The person hostId names, the user without it. */
	static int host(Req req) throws Exception {
		return req.intParam("hostId", 0) == 0 ? req.uid() : req.intParam("hostId", 0);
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
