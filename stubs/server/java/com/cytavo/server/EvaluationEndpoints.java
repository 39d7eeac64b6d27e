package com.cytavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Endpoints of appraisals (area 29) on the table "appraisals" (fromUid, toUid, expId, relation,
 * appraiseInfo, scores, visible, viewed): the appraisals of one experience, a page, and hiding or
 * showing one of the user's own.
 */
class EvaluationEndpoints implements Area {

	/** handleType of a visibility change: show again, hide. */
	static final int SHOW = 2;
	static final int HIDE = 3;

	@Override
	public void register(StandIn server) {
		server.user("/appraise/exp/list", this::expAppraisals);
		server.user("/appraise/visible", this::visible);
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

	/** Shows or hides one of the appraisals the user received. */
	Object visible(Req req) throws Exception {
		int uid = req.uid();
		int type = req.intParam("handleType", 0);
		Store store = req.server.store;
		synchronized (store) {
			JsonObject a = store.find("appraisals", "id", req.intParam("appraiseId", 0));
			if (a == null || a.get("toUid").getAsInt() != uid || type != SHOW && type != HIDE) {
				return Reply.result(1, "no such appraisal");
			}
			a.addProperty("visible", type == SHOW);
			return Reply.result(0, "ok");
		}
	}
}
