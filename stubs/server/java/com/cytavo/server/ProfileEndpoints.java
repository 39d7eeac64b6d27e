package com.cytavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Endpoints of my profile: the profile with its experiences ("experiences"), skill tags
 * ("skillTags", uid, tagId, tag) and who endorsed them ("endorsements", ownerId, tagId, uid), the
 * appraisals of the user ("appraisals": fromUid, toUid, expId, scores, appraiseInfo, viewed),
 * their new count and the invitation to appraise one experience ("appraiseInvites"); the base
 * info with the identity cards made from the experiences, the self introduction and the avatar.
 * Profile data lives in the users table.
 */
class ProfileEndpoints implements Area {

	/** Appraisals the profile shows. */
	static final int APPRAISE_SHOWN = 3;
	/** Ability scales of an appraisal's scores. */
	static final int ABILITIES = 4;
	/** Experience types of an appraisal invitation. */
	static final int TYPE_EDU = 1;
	static final int TYPE_WORK = 2;

	@Override
	public void register(StandIn server) {
		server.user("/profile/detail", this::detail);
		server.user("/profile/tags/add", this::addTags);
		server.user("/profile/tags/delete", this::deleteTag);
		server.user("/profile/tag/endorsers", this::endorsers);
		server.user("/appraise/new/count", this::newAppraiseCount);
		server.user("/appraise/exp/all", this::experiences);
		server.user("/appraise/invite/share", this::inviteShare);
		server.user("/profile/base/info", this::baseInfo);
		server.user("/profile/base/save", this::saveBaseInfo);
		server.user("/profile/introduce/save", this::saveIntro);
		server.user("/profile/update", this::update);
	}

	Object detail(Req req) throws Exception {
		JsonObject user = req.user();
		Store store = req.server.store;
		synchronized (store) {
			return detail(store, user);
		}
	}

	/** The profile of user as the profile screens read it (also another person's). */
	static JsonObject detail(Store store, JsonObject user) {
		int uid = user.get("uid").getAsInt();
		JsonObject reply = Reply.result(0, "ok");
		reply.addProperty("id", uid);
		reply.add("name", user.get("name"));
		reply.add("avatarUrl", user.get("avatar"));
		reply.add("intro", user.get("intro"));
		boolean hr = user.get("identity").getAsInt() == 2;
		reply.addProperty("isHr", hr);
		reply.addProperty("identity", user.has("corpId") || user.has("company") ? 1 : 0);
		reply.addProperty("schoolOrCorp", schoolOrCorp(store, user));
		reply.addProperty("majorOrPosition", majorOrPosition(user));
		JsonArray jobs = new JsonArray();
		for (JsonElement e : store.table("jobs")) {
			JsonObject job = e.getAsJsonObject();
			if (hr && job.get("hrUid").getAsInt() == uid) {
				JsonObject item = new JsonObject();
				item.addProperty("jid", job.get("id").getAsString());
				item.add("name", job.get("name"));
				item.addProperty("salary", job.get("salaryMin").getAsInt() + "-" + job.get("salaryMax").getAsInt());
				JsonArray cities = new JsonArray();
				cities.add(job.get("city"));
				item.add("jobCities", cities);
				jobs.add(item);
			}
		}
		reply.add("jobList", jobs);
		reply.add("workExperience", experiences(store, uid, "work"));
		reply.add("eduExperience", experiences(store, uid, "edu"));
		JsonArray tags = new JsonArray();
		for (JsonElement e : store.table("skillTags")) {
			JsonObject tag = e.getAsJsonObject();
			if (tag.get("uid").getAsInt() == uid) {
				JsonObject item = tag.deepCopy();
				item.addProperty("endorseCount", endorsers(store, uid, tag.get("tagId").getAsInt()).size());
				tags.add(item);
			}
		}
		reply.add("tags", tags);
		List<JsonObject> appraisals = appraisalsOf(store, uid);
		// an ability's mean over the appraisals that rate it (a written one rates none)
		int[] sums = new int[ABILITIES];
		int[] counts = new int[ABILITIES];
		JsonArray shown = new JsonArray();
		for (JsonObject a : appraisals) {
			JsonArray scores = a.getAsJsonArray("scores");
			for (int i = 0; i < ABILITIES && i < scores.size(); i++) {
				sums[i] += scores.get(i).getAsInt();
				counts[i]++;
			}
			if (shown.size() < APPRAISE_SHOWN) {
				JsonObject item = a.deepCopy();
				JsonObject from = store.find("users", "uid", a.get("fromUid").getAsInt());
				item.addProperty("appraiseId", a.get("id").getAsInt());
				item.add("name", from.get("name"));
				item.add("avatar", from.get("avatar"));
				shown.add(item);
			}
		}
		JsonArray scores = new JsonArray();
		for (int i = 0; i < ABILITIES; i++) {
			if (counts[i] == 0) {
				continue;
			}
			JsonObject ability = new JsonObject();
			ability.addProperty("index", i);
			ability.addProperty("score", sums[i] / counts[i]);
			scores.add(ability);
		}
		reply.add("evaluateScores", scores);
		reply.add("scorePercents", scores);
		reply.addProperty("peopleCount", appraisals.size());
		reply.add("appraise", shown);
		reply.addProperty("appraiseCount", appraisals.size());
		return reply;
	}

	/** Adds the comma separated tags the user has not got yet. */
	Object addTags(Req req) throws Exception {
		int uid = req.uid();
		String tags = req.param("tags");
		if (tags == null || tags.trim().isEmpty()) {
			return Reply.result(1, "no tags");
		}
		Store store = req.server.store;
		synchronized (store) {
			for (String name : tags.split(",")) {
				if (tag(store, uid, name.trim()) == null) {
					JsonObject row = new JsonObject();
					row.addProperty("tagId", nextTagId(store));
					row.addProperty("uid", uid);
					row.addProperty("tag", name.trim());
					store.table("skillTags").add(row);
				}
			}
			return Reply.result(0, "ok");
		}
	}

	Object deleteTag(Req req) throws Exception {
		int uid = req.uid();
		Store store = req.server.store;
		synchronized (store) {
			JsonObject row = tag(store, uid, req.param("tag"));
			if (row == null) {
				return Reply.result(1, "no such tag");
			}
			store.table("skillTags").remove(row);
			return Reply.result(0, "ok");
		}
	}

	/** A page of who endorsed the tag tagId of ownerId (0: the user). */
	Object endorsers(Req req) throws Exception {
		int owner = req.intParam("ownerId", 0);
		if (owner == 0) {
			owner = req.uid();
		}
		int tagId = req.intParam("tagId", 0);
		int page = Math.max(1, req.intParam("page", 1));
		int size = Math.max(1, req.intParam("pageSize", 20));
		Store store = req.server.store;
		synchronized (store) {
			JsonObject tag = null;
			for (JsonElement e : store.table("skillTags")) {
				if (e.getAsJsonObject().get("tagId").getAsInt() == tagId) {
					tag = e.getAsJsonObject();
				}
			}
			if (tag == null || tag.get("uid").getAsInt() != owner) {
				return Reply.result(1, "no such tag");
			}
			List<JsonObject> all = endorsers(store, owner, tagId);
			JsonArray list = new JsonArray();
			for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
				JsonObject user = store.find("users", "uid", all.get(i).get("uid").getAsInt());
				JsonObject item = new JsonObject();
				item.add("uid", user.get("uid"));
				item.add("name", user.get("name"));
				item.add("avatar", user.get("avatar"));
				item.addProperty("schoolOrCorp", schoolOrCorp(store, user));
				item.addProperty("majorOrPosition", majorOrPosition(user));
				list.add(item);
			}
			JsonObject data = new JsonObject();
			data.addProperty("tagId", tagId);
			data.add("tag", tag.get("tag"));
			data.addProperty("count", all.size());
			data.add("endorsers", list);
			data.addProperty("isLastPage", page * size >= all.size());
			return Reply.ok(data);
		}
	}

	Object newAppraiseCount(Req req) throws Exception {
		int uid = req.uid();
		Store store = req.server.store;
		synchronized (store) {
			int fresh = 0;
			for (JsonObject a : appraisalsOf(store, uid)) {
				if (!a.get("viewed").getAsBoolean()) {
					fresh++;
				}
			}
			JsonObject data = new JsonObject();
			data.addProperty("newAppraises", fresh);
			return Reply.ok(data);
		}
	}

	/** The user's experiences to pick one for an appraisal invitation. */
	Object experiences(Req req) throws Exception {
		int uid = req.uid();
		Store store = req.server.store;
		synchronized (store) {
			JsonArray exps = new JsonArray();
			for (String kind : new String[] { "work", "edu" }) {
				for (JsonElement e : experiences(store, uid, kind)) {
					JsonObject row = e.getAsJsonObject();
					JsonObject item = new JsonObject();
					item.add("expId", row.get("id"));
					item.addProperty("experienceType", "work".equals(kind) ? TYPE_WORK : TYPE_EDU);
					item.add("schoolOrCorp", row.get("work".equals(kind) ? "corpName" : "schoolName"));
					item.addProperty("dateStr", month(row.get("startDate").getAsLong()) + " - "
							+ month(row.get("endDate").getAsLong()));
					exps.add(item);
				}
			}
			JsonObject data = new JsonObject();
			data.add("exps", exps);
			return Reply.ok(data);
		}
	}

	/** Records an invitation to appraise one of the user's experiences; answers what to share. */
	Object inviteShare(Req req) throws Exception {
		JsonObject user = req.user();
		int uid = user.get("uid").getAsInt();
		int expId = req.intParam("expId", 0);
		Store store = req.server.store;
		synchronized (store) {
			JsonObject exp = ExperienceEndpoints.mine(store, uid, expId);
			if (exp == null) {
				return Reply.result(1, "no such experience");
			}
			JsonObject invite = new JsonObject();
			int id = store.nextId("appraiseInvites");
			invite.addProperty("id", id);
			invite.addProperty("uid", uid);
			invite.addProperty("expId", expId);
			store.table("appraiseInvites").add(invite);
			String place = exp.get("work".equals(exp.get("kind").getAsString()) ? "corpName" : "schoolName").getAsString();
			JsonObject data = new JsonObject();
			data.addProperty("title", user.get("name").getAsString() + " asks for your appraisal");
			data.addProperty("content", "How was " + user.get("name").getAsString() + " at " + place + "?");
			data.addProperty("h5Url", "http://m.careers.example/appraise/invite/" + id);
			data.add("icon", user.get("avatar"));
			return Reply.ok(data);
		}
	}

	Object baseInfo(Req req) throws Exception {
		JsonObject user = req.user();
		synchronized (req.server.store) {
			return baseInfo(req.server.store, user);
		}
	}

	/** Saves name, gender, city, work years, avatar and (cardId, an experience) the identity. */
	Object saveBaseInfo(Req req) throws Exception {
		JsonObject user = req.user();
		String name = req.param("name");
		if (name == null || name.trim().isEmpty()) {
			return Reply.result(1, "name missing");
		}
		Store store = req.server.store;
		synchronized (store) {
			int cardId = req.intParam("cardId", 0);
			JsonObject card = cardId == 0 ? null : ExperienceEndpoints.mine(store, user.get("uid").getAsInt(), cardId);
			if (cardId != 0 && card == null) {
				return Reply.result(1, "no such experience");
			}
			user.addProperty("name", name.trim());
			user.addProperty("gender", req.intParam("gender", 0));
			user.addProperty("cityId", req.intParam("city", 0));
			user.addProperty("city", req.param("cityName"));
			user.addProperty("workYears", req.intParam("workYears", 0));
			if (req.param("avatarUrl") != null) {
				user.addProperty("avatar", req.param("avatarUrl"));
			}
			if (card != null && "edu".equals(card.get("kind").getAsString())) {
				user.remove("corpId");
				user.add("school", card.get("schoolName"));
				user.add("major", card.get("majorName"));
			} else if (card != null) {
				user.add("company", card.get("corpName"));
				user.add("position", card.get("position"));
			}
			return baseInfo(store, user);
		}
	}

	Object saveIntro(Req req) throws Exception {
		JsonObject user = req.user();
		String intro = req.param("intro");
		if (intro == null || intro.trim().isEmpty()) {
			return Reply.result(1, "The introduction is empty");
		}
		synchronized (req.server.store) {
			user.addProperty("intro", intro.trim());
		}
		return Reply.result(0, "ok");
	}

	/** The avatar (an address the upload gave) the profile update sends. */
	Object update(Req req) throws Exception {
		JsonObject user = req.user();
		String avatar = req.param("avatar");
		if (avatar == null || avatar.isEmpty()) {
			return Reply.result(1, "avatar missing");
		}
		synchronized (req.server.store) {
			user.addProperty("avatar", avatar);
		}
		return Reply.result(0, "ok");
	}

	/** Base info of user; each experience is an identity card (type 0 school, 1 company). */
	static JsonObject baseInfo(Store store, JsonObject user) {
		int uid = user.get("uid").getAsInt();
		JsonObject reply = Reply.result(0, "ok");
		reply.add("avatarUrl", user.get("avatar"));
		reply.add("name", user.get("name"));
		reply.add("gender", user.get("gender"));
		reply.add("city", user.get("cityId"));
		reply.add("cityName", user.get("city"));
		reply.addProperty("workYears", user.has("workYears") ? user.get("workYears").getAsInt() : 0);
		reply.add("identity", user.get("identity"));
		reply.addProperty("cardType", user.has("corpId") || user.has("company") ? 1 : 0);
		reply.addProperty("schoolOrCorp", schoolOrCorp(store, user));
		reply.addProperty("majorOrPosition", majorOrPosition(user));
		JsonArray cards = new JsonArray();
		for (String kind : new String[] { "edu", "work" }) {
			for (JsonElement e : experiences(store, uid, kind)) {
				JsonObject row = e.getAsJsonObject();
				boolean work = "work".equals(kind);
				JsonObject card = new JsonObject();
				card.add("cardId", row.get("id"));
				card.addProperty("cardType", work ? 1 : 0);
				card.add("schoolOrCorp", row.get(work ? "corpName" : "schoolName"));
				card.add("majorOrPosition", row.get(work ? "position" : "majorName"));
				cards.add(card);
			}
		}
		reply.add("cardInfoList", cards);
		return reply;
	}

	/** The user's entries of kind, latest first. */
	static JsonArray experiences(Store store, int uid, String kind) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonElement e : store.table("experiences")) {
			JsonObject row = e.getAsJsonObject();
			if (row.get("uid").getAsInt() == uid && kind.equals(row.get("kind").getAsString())) {
				rows.add(row);
			}
		}
		rows.sort((a, b) -> Long.compare(b.get("startDate").getAsLong(), a.get("startDate").getAsLong()));
		JsonArray list = new JsonArray();
		for (JsonObject row : rows) {
			JsonObject item = row.deepCopy();
			item.addProperty("appraiseCount", appraisalsOfExp(store, row.get("id").getAsInt()));
			list.add(item);
		}
		return list;
	}

	static List<JsonObject> appraisalsOf(Store store, int uid) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonElement e : store.table("appraisals")) {
			if (e.getAsJsonObject().get("toUid").getAsInt() == uid) {
				list.add(e.getAsJsonObject());
			}
		}
		return list;
	}

	static int appraisalsOfExp(Store store, int expId) {
		int count = 0;
		for (JsonElement e : store.table("appraisals")) {
			if (e.getAsJsonObject().get("expId").getAsInt() == expId) {
				count++;
			}
		}
		return count;
	}

	static List<JsonObject> endorsers(Store store, int owner, int tagId) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonElement e : store.table("endorsements")) {
			JsonObject row = e.getAsJsonObject();
			if (row.get("ownerId").getAsInt() == owner && row.get("tagId").getAsInt() == tagId) {
				list.add(row);
			}
		}
		return list;
	}

	static JsonObject tag(Store store, int uid, String name) {
		for (JsonElement e : store.table("skillTags")) {
			JsonObject row = e.getAsJsonObject();
			if (row.get("uid").getAsInt() == uid && row.get("tag").getAsString().equals(name)) {
				return row;
			}
		}
		return null;
	}

	static int nextTagId(Store store) {
		int max = 0;
		for (JsonElement e : store.table("skillTags")) {
			max = Math.max(max, e.getAsJsonObject().get("tagId").getAsInt());
		}
		return max + 1;
	}

	/** The company of a worker (corpId, or the one set from a work card), else the school. */
	static String schoolOrCorp(Store store, JsonObject user) {
		if (user.has("corpId")) {
			return store.find("companies", "id", user.get("corpId").getAsInt()).get("name").getAsString();
		}
		return text(user, user.has("company") ? "company" : "school");
	}

	static String majorOrPosition(JsonObject user) {
		return text(user, user.has("corpId") || user.has("company") ? "position" : "major");
	}

	static String text(JsonObject row, String field) {
		JsonElement e = row.get(field);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	static String month(long millis) {
		return millis >= 1893427200000L ? "now" : new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date(millis));
	}
}
