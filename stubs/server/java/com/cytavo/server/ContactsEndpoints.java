package com.cytavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Endpoints of contacts and visitors (area 24): who visited the user's profile ("visitors":
 * uid visited targetUid at visitTime; seen once listed).
 */
class ContactsEndpoints implements Area {

	@Override
	public void register(StandIn server) {
		server.user("/visitors", this::visitors);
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
