package com.cytavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Endpoints of other people's profiles: the profile of user uid as the signed-in user
 * sees it (how the two stand, as the chat has it; which tags and experiences the viewer endorsed
 * or appraised), endorsing one of its skill tags ("endorsements"), and all jobs an HR posts
 * ("jobs" of hrUid, a page, newest first, as a bare list).
 */
class OtherProfileEndpoints implements Area {

	@Override
	public void register(StandIn server) {
		server.user("/hr/jobs", this::hrJobs);
		server.user("/profile/other", this::profile);
		server.user("/profile/tag/endorse", this::endorse);
	}

	Object profile(Req req) throws Exception {
		int me = req.uid();
		Store store = req.server.store;
		synchronized (store) {
			JsonObject user = store.find("users", "uid", req.intParam("uid", 0));
			if (user == null) {
				return Reply.result(-1, "no such user");
			}
			int other = user.get("uid").getAsInt();
			JsonObject reply = ProfileEndpoints.detail(store, user);
			reply.add("gender", user.get("gender"));
			reply.addProperty("relationStatus", ChatEndpoints.status(store, me, other));
			reply.addProperty("isInBlack", (ChatEndpoints.row(store, "blocks", me, other) != null ? 1 : 0)
					+ (ChatEndpoints.row(store, "blocks", other, me) != null ? 2 : 0));
			boolean picked = false;
			for (JsonElement e : store.table("advantagePicks")) {
				JsonObject pick = e.getAsJsonObject();
				picked |= pick.get("fromUid").getAsInt() == me && pick.get("toUid").getAsInt() == other;
			}
			reply.addProperty("hasComment", picked);
			for (JsonElement e : reply.getAsJsonArray("tags")) {
				JsonObject tag = e.getAsJsonObject();
				tag.addProperty("hasEndorsed", endorsement(store, other, tag.get("tagId").getAsInt(), me) != null);
			}
			for (String kind : new String[] {"workExperience", "eduExperience"}) {
				for (JsonElement e : reply.getAsJsonArray(kind)) {
					JsonObject exp = e.getAsJsonObject();
					boolean appraised = false;
					for (JsonElement a : store.table("appraisals")) {
						JsonObject appraisal = a.getAsJsonObject();
						appraised |= appraisal.get("fromUid").getAsInt() == me
								&& appraisal.get("expId").getAsInt() == exp.get("id").getAsInt();
					}
					exp.addProperty("hasAppraised", appraised);
				}
			}
			return reply;
		}
	}

	/** Endorses tag tagId of ownerId, or with isCancel 1 takes the endorsement back. */
	Object endorse(Req req) throws Exception {
		int me = req.uid();
		int owner = req.intParam("ownerId", 0);
		int tagId = req.intParam("tagId", 0);
		Store store = req.server.store;
		synchronized (store) {
			JsonObject tag = null;
			for (JsonElement e : store.table("skillTags")) {
				JsonObject row = e.getAsJsonObject();
				if (row.get("tagId").getAsInt() == tagId && row.get("uid").getAsInt() == owner) {
					tag = row;
				}
			}
			if (tag == null) {
				return Reply.result(1, "no such tag");
			}
			JsonObject row = endorsement(store, owner, tagId, me);
			if (req.intParam("isCancel", 0) == 1) {
				if (row != null) {
					store.table("endorsements").remove(row);
				}
			} else if (row == null) {
				row = new JsonObject();
				row.addProperty("ownerId", owner);
				row.addProperty("tagId", tagId);
				row.addProperty("uid", me);
				store.table("endorsements").add(row);
			}
			return Reply.result(0, "ok");
		}
	}

	private static JsonObject endorsement(Store store, int owner, int tagId, int uid) {
		for (JsonObject row : ProfileEndpoints.endorsers(store, owner, tagId)) {
			if (row.get("uid").getAsInt() == uid) {
				return row;
			}
		}
		return null;
	}

	Object hrJobs(Req req) throws Exception {
		int hrUid = req.intParam("hrUid", 0);
		int page = Math.max(1, req.intParam("page", 1));
		int size = Math.max(1, req.intParam("pageSize", 10));
		Store store = req.server.store;
		synchronized (store) {
			JsonArray mine = new JsonArray();
			for (JsonElement e : store.table("jobs")) {
				if (e.getAsJsonObject().get("hrUid").getAsInt() == hrUid) {
					mine.add(e);
				}
			}
			JsonArray list = new JsonArray();
			for (int i = mine.size() - 1 - (page - 1) * size; i >= 0 && list.size() < size; i--) {
				JsonObject job = mine.get(i).getAsJsonObject();
				list.add(Reply.job(job, store.find("companies", "id", job.get("corpId").getAsInt())));
			}
			return list;
		}
	}
}
