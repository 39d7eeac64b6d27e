package com.cytavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Endpoints of company reviews, interview experiences and discussions: the posts of a
 * company ("feeds", kind review, interview or topic), their comments ("feedComments") and
 * praise ("feedPraises"), posting them, and the companies' job-seeking strategies
 * ("strategies", favourites in "strategyFavs"). A comment or praise by another user stays
 * unread for the post's author until the notifications show it (NoticeEndpoints).
 */
class ReviewEndpoints implements Area {

	/** Feed list types the company page asks for. */
	static final int TYPE_REVIEWS = 5;
	static final int TYPE_TOPICS = 7;
	/** Answer code of a post, comment or praise the server refuses. */
	static final int REFUSED = 1;

	@Override
	public void register(StandIn server) {
		server.user("/corp/feed/list", this::feedList);
		server.user("/corp/interview/list", req -> page(req, "interview"));
		server.user("/feed/detail", this::detail);
		server.user("/feed/comments", this::comments);
		server.user("/feed/comment/add", this::addComment);
		server.user("/feed/praises", this::praises);
		server.user("/review/appreciate", this::praise);
		server.user("/review/operate", this::praise);
		server.user("/corp/review/publish", req -> publish(req, "review"));
		server.user("/corp/interview/publish", req -> publish(req, "interview"));
		server.user("/corp/topic/publish", req -> publish(req, "topic"));
		server.user("/strategy/list", this::strategies);
		server.user("/strategy/fav/add", req -> fav(req, true));
		server.user("/strategy/fav/cancel", req -> fav(req, false));
	}

	Object feedList(Req req) throws Exception {
		int type = req.intParam("type", TYPE_REVIEWS);
		JsonObject reply = page(req, type == TYPE_TOPICS ? "topic" : "review");
		if (type == TYPE_REVIEWS) {
			scores(req.server.store, req.intParam("corpId", 0), reply);
		}
		return reply;
	}

	/** A page of the company's posts of kind, newest first, with their total. */
	JsonObject page(Req req, String kind) throws Exception {
		int uid = req.uid();
		int corpId = req.intParam("corpId", 0);
		int page = Math.max(1, req.intParam("page", 1));
		int pageSize = Math.max(1, req.intParam("pageSize", 30));
		Store store = req.server.store;
		synchronized (store) {
			List<JsonObject> posts = posts(store, corpId, kind);
			JsonArray list = new JsonArray();
			for (int i = (page - 1) * pageSize; i < Math.min(posts.size(), page * pageSize); i++) {
				list.add(post(store, posts.get(i), uid));
			}
			JsonObject reply = Reply.result(0, "ok");
			reply.addProperty("count", posts.size());
			reply.add("baseInfoList", list);
			return reply;
		}
	}

	static List<JsonObject> posts(Store store, int corpId, String kind) {
		List<JsonObject> posts = new ArrayList<JsonObject>();
		for (JsonElement e : store.table("feeds")) {
			JsonObject f = e.getAsJsonObject();
			if (f.get("corpId").getAsInt() == corpId && kind.equals(f.get("kind").getAsString())) {
				posts.add(f);
			}
		}
		posts.sort((a, b) -> Long.compare(b.get("createDate").getAsLong(), a.get("createDate").getAsLong()));
		return posts;
	}

	/** The review scores: the mean rate as a share of 5, and how many approve of the CEO. */
	static void scores(Store store, int corpId, JsonObject reply) {
		double rates = 0;
		int count = 0, votes = 0, approves = 0;
		for (JsonObject f : posts(store, corpId, "review")) {
			rates += f.get("rate").getAsInt();
			count++;
			int ceo = f.get("ceoRate").getAsInt();
			if (ceo >= 0) {
				votes++;
				approves += ceo;
			}
		}
		double score = count == 0 ? 0 : rates / count / 5;
		for (String name : new String[] { "impressionCareerCount", "impressionSkillCount", "impressionAtmosCount",
				"impressionPressureCount", "impressionProspectCount", "scorePercent" }) {
			reply.addProperty(name, score);
		}
		reply.addProperty("ceoVoteCount", votes);
		reply.addProperty("ceoPraise", votes == 0 ? 0 : approves * 100 / votes);
	}

	/** A post as the app's beans read it (DianPingBean, MianjinListBean, ListTopicsBean). */
	static JsonObject post(Store store, JsonObject f, int uid) {
		int id = f.get("id").getAsInt();
		JsonObject author = store.find("users", "uid", f.get("uid").getAsInt());
		JsonObject row = new JsonObject();
		row.addProperty("id", id);
		row.addProperty("corpId", f.get("corpId").getAsInt());
		row.addProperty("isAnonymous", f.get("anonymous").getAsInt());
		row.addProperty("authorName", author.get("name").getAsString());
		row.addProperty("authorAvatar", author.get("avatar").getAsString());
		for (String name : new String[] { "title", "contents", "positionName" }) {
			if (f.has(name)) {
				row.addProperty(name, f.get(name).getAsString());
			}
		}
		for (String name : new String[] { "rate", "ceoRate", "interviewResult" }) {
			if (f.has(name)) {
				row.addProperty(name, f.get(name).getAsInt());
			}
		}
		long created = f.get("createDate").getAsLong();
		row.addProperty("createTime", created);
		row.addProperty("createTimeInMain", created);
		row.addProperty("updateTime", created);
		int comments = 0, praises = 0;
		boolean praised = false;
		for (JsonElement e : store.table("feedComments")) {
			if (e.getAsJsonObject().get("feedId").getAsInt() == id) {
				comments++;
			}
		}
		for (JsonElement e : store.table("feedPraises")) {
			JsonObject p = e.getAsJsonObject();
			if (p.get("feedId").getAsInt() == id) {
				praises++;
				praised |= p.get("uid").getAsInt() == uid;
			}
		}
		row.addProperty("commentCount", comments);
		row.addProperty("appreciationCount", praises);
		row.addProperty("praise", praised);
		return row;
	}

	/** One post; opening it from a notice ("commentId") marks that comment read. */
	Object detail(Req req) throws Exception {
		int uid = req.uid();
		Store store = req.server.store;
		synchronized (store) {
			JsonObject f = store.find("feeds", "id", req.intParam("reviewId", 0));
			if (f == null) {
				return Reply.result(REFUSED, "no such post");
			}
			JsonObject comment = store.find("feedComments", "id", req.intParam("commentId", 0));
			if (comment != null && f.get("uid").getAsInt() == uid) {
				comment.addProperty("read", true);
			}
			JsonObject reply = post(store, f, uid);
			reply.addProperty("code", 0);
			return reply;
		}
	}

	/** A post's comments, oldest first, a page at a time (DianPinDetailBean). */
	Object comments(Req req) throws Exception {
		int feedId = req.intParam("reviewId", 0);
		int page = Math.max(1, req.intParam("page", 1));
		int pageSize = Math.max(1, req.intParam("pageSize", 50));
		Store store = req.server.store;
		synchronized (store) {
			List<JsonObject> all = new ArrayList<JsonObject>();
			for (JsonElement e : store.table("feedComments")) {
				if (e.getAsJsonObject().get("feedId").getAsInt() == feedId) {
					all.add(e.getAsJsonObject());
				}
			}
			JsonArray list = new JsonArray();
			for (int i = (page - 1) * pageSize; i < Math.min(all.size(), page * pageSize); i++) {
				JsonObject c = all.get(i);
				JsonObject user = store.find("users", "uid", c.get("uid").getAsInt());
				JsonObject row = new JsonObject();
				row.addProperty("uid", c.get("uid").getAsInt());
				row.addProperty("anonymous", 1);
				row.addProperty("userName", user.get("name").getAsString());
				row.addProperty("avatar", user.get("avatar").getAsString());
				row.addProperty("content", c.get("content").getAsString());
				row.addProperty("createDate", c.get("createDate").getAsLong());
				list.add(row);
			}
			JsonObject reply = Reply.result(0, "ok");
			reply.addProperty("count", all.size());
			reply.add("commentInfos", list);
			return reply;
		}
	}

	Object addComment(Req req) throws Exception {
		int uid = req.uid();
		String content = req.param("content");
		Store store = req.server.store;
		synchronized (store) {
			JsonObject f = store.find("feeds", "id", req.intParam("reviewId", 0));
			if (f == null || content == null || content.trim().isEmpty()) {
				return Reply.result(REFUSED, "no such post or no text");
			}
			JsonObject c = new JsonObject();
			c.addProperty("id", store.nextId("feedComments"));
			c.addProperty("feedId", f.get("id").getAsInt());
			c.addProperty("uid", uid);
			c.addProperty("content", content.trim());
			c.addProperty("createDate", System.currentTimeMillis());
			c.addProperty("read", f.get("uid").getAsInt() == uid);
			store.table("feedComments").add(c);
			return Reply.result(0, "ok");
		}
	}

	/** Who praised a post, newest first, as a bare array (PraiseItemBean). */
	Object praises(Req req) throws Exception {
		int feedId = req.intParam("reviewId", 0);
		Store store = req.server.store;
		synchronized (store) {
			JsonArray list = new JsonArray();
			for (JsonElement e : store.table("feedPraises")) {
				JsonObject p = e.getAsJsonObject();
				if (p.get("feedId").getAsInt() == feedId) {
					JsonObject user = store.find("users", "uid", p.get("uid").getAsInt());
					JsonObject row = new JsonObject();
					row.addProperty("userId", p.get("uid").getAsInt());
					row.addProperty("userName", user.get("name").getAsString());
					row.addProperty("userAvatar", user.get("avatar").getAsString());
					list.add(row);
				}
			}
			JsonArray newestFirst = new JsonArray();
			for (int i = list.size() - 1; i >= 0; i--) {
				newestFirst.add(list.get(i));
			}
			return newestFirst;
		}
	}

	/** type true praises the post, false takes the praise back. */
	Object praise(Req req) throws Exception {
		int uid = req.uid();
		boolean on = Boolean.parseBoolean(req.param("type"));
		Store store = req.server.store;
		synchronized (store) {
			JsonObject f = store.find("feeds", "id", req.intParam("reviewId", 0));
			if (f == null) {
				return Reply.result(REFUSED, "no such post");
			}
			JsonArray praises = store.table("feedPraises");
			for (int i = praises.size() - 1; i >= 0; i--) {
				JsonObject p = praises.get(i).getAsJsonObject();
				if (p.get("feedId").getAsInt() == f.get("id").getAsInt() && p.get("uid").getAsInt() == uid) {
					praises.remove(i);
				}
			}
			if (on) {
				JsonObject p = new JsonObject();
				p.addProperty("feedId", f.get("id").getAsInt());
				p.addProperty("uid", uid);
				p.addProperty("createDate", System.currentTimeMillis());
				p.addProperty("seen", f.get("uid").getAsInt() == uid);
				praises.add(p);
			}
			return Reply.result(0, "ok");
		}
	}

	/** A new post of kind at a known company; a review needs a rate of 1 to 5. */
	Object publish(Req req, String kind) throws Exception {
		int uid = req.uid();
		String contents = req.param("contents");
		int rate = req.intParam("rate", 0);
		Store store = req.server.store;
		synchronized (store) {
			if (store.find("companies", "id", req.intParam("corpId", 0)) == null || contents == null
					|| contents.trim().isEmpty() || ("review".equals(kind) && (rate < 1 || rate > 5))) {
				return Reply.result(REFUSED, "no such company or nothing to post");
			}
			JsonObject f = new JsonObject();
			f.addProperty("id", store.nextId("feeds"));
			f.addProperty("kind", kind);
			f.addProperty("corpId", req.intParam("corpId", 0));
			f.addProperty("uid", uid);
			f.addProperty("anonymous", 1);
			f.addProperty("contents", contents.trim());
			f.addProperty("createDate", System.currentTimeMillis());
			if ("review".equals(kind)) {
				f.addProperty("rate", rate);
				f.addProperty("ceoRate", req.intParam("ceoRate", -1));
			} else if ("interview".equals(kind)) {
				f.addProperty("positionName", req.param("positionName"));
				f.addProperty("interviewResult", req.intParam("interviewResult", 0));
			} else {
				f.addProperty("title", req.param("title"));
			}
			store.table("feeds").add(f);
			return Reply.result(0, "ok");
		}
	}

	/** The company's strategies as a bare array (StrategyBean), each with the user's favourite. */
	Object strategies(Req req) throws Exception {
		int uid = req.uid();
		int corpId = req.intParam("corpId", 0);
		Store store = req.server.store;
		synchronized (store) {
			JsonArray list = new JsonArray();
			for (JsonElement e : store.table("strategies")) {
				JsonObject s = e.getAsJsonObject().deepCopy();
				if (s.get("corpId").getAsInt() == corpId) {
					s.addProperty("fav", favIndex(store, uid, s.get("id").getAsInt()) >= 0);
					list.add(s);
				}
			}
			return list;
		}
	}

	Object fav(Req req, boolean on) throws Exception {
		int uid = req.uid();
		int id = req.intParam("strategyId", 0);
		Store store = req.server.store;
		synchronized (store) {
			if (store.find("strategies", "id", id) == null) {
				return Reply.result(REFUSED, "no such strategy");
			}
			int index = favIndex(store, uid, id);
			if (on && index < 0) {
				JsonObject row = new JsonObject();
				row.addProperty("uid", uid);
				row.addProperty("strategyId", id);
				store.table("strategyFavs").add(row);
			} else if (!on && index >= 0) {
				store.table("strategyFavs").remove(index);
			}
			return Reply.result(0, "ok");
		}
	}

	static int favIndex(Store store, int uid, int strategyId) {
		JsonArray favs = store.table("strategyFavs");
		for (int i = 0; i < favs.size(); i++) {
			JsonObject row = favs.get(i).getAsJsonObject();
			if (row.get("uid").getAsInt() == uid && row.get("strategyId").getAsInt() == strategyId) {
				return i;
			}
		}
		return -1;
	}
}
