package com.cytavo.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Map;

/**
 * Endpoints of work and education experiences: saving a new or changed entry and
 * deleting one. Entries are rows of the table "experiences" (uid, kind "work" or "edu", and the
 * fields of the app's WorkAndEdu); the profile lists them.
 */
class ExperienceEndpoints implements Area {

	@Override
	public void register(StandIn server) {
		server.user("/profile/work/save", req -> save(req, "work"));
		server.user("/profile/edu/save", req -> save(req, "edu"));
		server.user("/profile/exp/delete", this::delete);
	}

	/** Adds the entry (id 0) or replaces the user's entry of that id; answers its id (wid, eid). */
	Object save(Req req, String kind) throws Exception {
		int uid = req.uid();
		int id = req.intParam("id", 0);
		Store store = req.server.store;
		synchronized (store) {
			JsonObject row = id == 0 ? null : mine(store, uid, id);
			if (id != 0 && (row == null || !kind.equals(row.get("kind").getAsString()))) {
				return Reply.result(1, "no such experience");
			}
			if (row == null) {
				row = new JsonObject();
				store.table("experiences").add(row);
				id = store.nextId("experiences");
			}
			for (Map.Entry<String, JsonElement> e : req.params().entrySet()) {
				if (!e.getKey().startsWith("_")) {
					row.add(e.getKey(), e.getValue());
				}
			}
			row.addProperty("id", id);
			row.addProperty("uid", uid);
			row.addProperty("kind", kind);
			JsonObject reply = Reply.result(0, "ok");
			if ("work".equals(kind)) {
				JsonObject corp = store.find("companies", "name", row.get("corpName").getAsString());
				if (corp != null) {
					row.add("corpLogo", corp.get("logoUrl"));
				}
				reply.addProperty("wid", id);
				reply.add("corpLogo", row.get("corpLogo"));
			} else {
				reply.addProperty("eid", id);
			}
			return reply;
		}
	}

	/** Deletes the user's entry of that id. */
	Object delete(Req req) throws Exception {
		int uid = req.uid();
		Store store = req.server.store;
		synchronized (store) {
			JsonObject row = mine(store, uid, req.intParam("id", 0));
			if (row == null) {
				return Reply.result(1, "no such experience");
			}
			store.table("experiences").remove(row);
			// Its appraisals and appraisal invitations go with it (the app warns so).
			for (String table : new String[] {"appraisals", "appraiseInvites"}) {
				for (Iterator<JsonElement> it = store.table(table).iterator(); it.hasNext();) {
					if (it.next().getAsJsonObject().get("expId").getAsInt() == row.get("id").getAsInt()) {
						it.remove();
					}
				}
			}
			return Reply.result(0, "ok");
		}
	}

	static JsonObject mine(Store store, int uid, int id) {
		for (JsonElement e : store.table("experiences")) {
			JsonObject row = e.getAsJsonObject();
			if (row.get("id").getAsInt() == id && row.get("uid").getAsInt() == uid) {
				return row;
			}
		}
		return null;
	}
}
