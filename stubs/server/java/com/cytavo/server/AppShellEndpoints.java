package com.cytavo.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Endpoints of the app shell: the app coming back to the foreground, and the counts the
 * main screen shows on its badges and slide menu. Each count is taken from the table that keeps those rows; a table no endpoint has filled
 * yet counts 0.
 */
class AppShellEndpoints implements Area {

	@Override
	public void register(StandIn server) {
		server.open("/user/status", this::status);
		server.user("/me/counts", this::meCounts);
	}

	/** The app came to the foreground: kept as a row of "activity" (time, and uid when signed in). */
	Object status(Req req) {
		Store store = req.server.store;
		synchronized (store) {
			JsonObject user = store.userForTicket(req.ticket());
			JsonObject row = new JsonObject();
			row.addProperty("uid", user == null ? 0 : user.get("uid").getAsInt());
			row.addProperty("time", System.currentTimeMillis());
			store.table("activity").add(row);
		}
		return Reply.result(0, "ok");
	}

	/**
	 * The user's counts, at the top level of the reply (GetMeResponseBean): favourites and
	 * follows (rows with the user's uid), friends and friend requests waiting for the user
	 * (contacts), visitors, unread comment notices and, for HR users, their posted jobs.
	 */
	Object meCounts(Req req) throws Exception {
		int uid = req.uid();
		Store store = req.server.store;
		synchronized (store) {
			JsonObject reply = Reply.result(0, "ok");
			reply.addProperty("followJobCnt", count(store, "jobFavs", "uid", uid, null, 0));
			reply.addProperty("followProjectCnt", count(store, "projectFavs", "uid", uid, null, 0));
			reply.addProperty("followCorpCnt", count(store, "corpFollows", "uid", uid, null, 0));
			reply.addProperty("friendsCnt", count(store, "contacts", "uid", uid, "status", 1));
			reply.addProperty("unHandleFriendsCnt", count(store, "contacts", "friendUid", uid, "status", 0));
			reply.addProperty("recentVisitorCnt", count(store, "visitors", "targetUid", uid, "seen", 0));
			reply.addProperty("totalVisitorCnt", count(store, "visitors", "targetUid", uid, null, 0));
			reply.addProperty("unHandleCommentCnt", count(store, "notices", "uid", uid, "read", 0));
			reply.addProperty("postJobCnt", count(store, "jobs", "hrUid", uid, null, 0));
			// the me tab's counts: applications and their unread feedback, subscriptions, people
			// interested in each other, new candidates and pending interviews of an HR user
			reply.addProperty("jobApplyFeedBackCnt", count(store, "applies", "uid", uid, null, 0));
			reply.addProperty("unHandleJobApplyFeedBack", count(store, "applies", "uid", uid, "feedbackRead", 0));
			reply.addProperty("subscribeCnt", count(store, "subscriptions", "uid", uid, null, 0));
			reply.addProperty("bothFeeling", bothInterested(store, uid));
			reply.addProperty("unReadResumeCnt", count(store, "applies", "hrUid", uid, "resumeRead", 0));
			reply.addProperty("interviewCnt", count(store, "interviews", "hrUid", uid, "status", 0));
			return reply;
		}
	}

	/** People uid is interested in (interests: uid, targetUid) who are interested in uid too. */
	private static int bothInterested(Store store, int uid) {
		int n = 0;
		for (JsonElement e : store.table("interests")) {
			JsonObject row = e.getAsJsonObject();
			if (intOf(row, "uid") == uid) {
				for (JsonElement back : store.table("interests")) {
					JsonObject b = back.getAsJsonObject();
					if (intOf(b, "uid") == intOf(row, "targetUid") && intOf(b, "targetUid") == uid) {
						n++;
						break;
					}
				}
			}
		}
		return n;
	}

	/** Rows of table whose field is uid and, when andField is given, whose andField is andValue. */
	private static int count(Store store, String table, String field, int uid, String andField, int andValue) {
		int n = 0;
		for (JsonElement e : store.table(table)) {
			JsonObject row = e.getAsJsonObject();
			if (intOf(row, field) == uid && (andField == null || intOf(row, andField) == andValue)) {
				n++;
			}
		}
		return n;
	}

	private static int intOf(JsonObject row, String field) {
		JsonElement v = row.get(field);
		if (v == null || v.isJsonNull()) {
			return 0;
		}
		return v.getAsJsonPrimitive().isBoolean() ? (v.getAsBoolean() ? 1 : 0) : v.getAsInt();
	}
}
