package com.cytavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Endpoints of the notifications: other users' comments on the user's posts
 * ("feedComments" on "feeds"), unread until the post is opened from the notice, and their
 * praise ("feedPraises"), new until the praise list is opened.
 */
class NoticeEndpoints implements Area {

	@Override
	public void register(StandIn server) {
		server.user("/notice/list", this::list);
		server.user("/notice/praise", this::praiseCount);
		server.user("/notice/praise/list", this::praiseList);
	}

	/** Notice type of a post kind, as the notice list opens it: 0 topic, 1 interview, 2 review. */
	static int type(String kind) {
		return "topic".equals(kind) ? 0 : "interview".equals(kind) ? 1 : 2;
	}

	/** Comments by others on the user's posts older than createDate (0: all), newest first. */
	Object list(Req req) throws Exception {
		int uid = req.uid();
		long before = Long.parseLong(req.param("createDate") == null ? "0" : req.param("createDate"));
		int pageSize = Math.max(1, req.intParam("pageSize", 20));
		Store store = req.server.store;
		synchronized (store) {
			List<JsonObject> notices = new ArrayList<JsonObject>();
			for (JsonElement e : store.table("feedComments")) {
				JsonObject c = e.getAsJsonObject();
				JsonObject f = store.find("feeds", "id", c.get("feedId").getAsInt());
				long created = c.get("createDate").getAsLong();
				if (f.get("uid").getAsInt() != uid || c.get("uid").getAsInt() == uid || (before > 0 && created >= before)) {
					continue;
				}
				JsonObject from = store.find("users", "uid", c.get("uid").getAsInt());
				JsonObject row = new JsonObject();
				row.addProperty("id", f.get("id").getAsInt());
				row.addProperty("type", type(f.get("kind").getAsString()));
				row.addProperty("commentId", c.get("id").getAsInt());
				row.addProperty("content", c.get("content").getAsString());
				row.addProperty("createDate", created);
				row.addProperty("fromUserName", from.get("name").getAsString());
				row.addProperty("fromUserAvatar", from.get("avatar").getAsString());
				row.addProperty("isRead", c.get("read").getAsBoolean() ? 1 : 0);
				notices.add(row);
			}
			notices.sort((a, b) -> Long.compare(b.get("createDate").getAsLong(), a.get("createDate").getAsLong()));
			JsonArray list = new JsonArray();
			for (int i = 0; i < Math.min(pageSize, notices.size()); i++) {
				list.add(notices.get(i));
			}
			JsonObject data = new JsonObject();
			data.addProperty("isLastPage", notices.size() <= pageSize ? 1 : 0);
			data.add("list", list);
			return Reply.ok(data);
		}
	}

	/** Others' praise of the user's posts, newest first. */
	static List<JsonObject> praises(Store store, int uid) {
		List<JsonObject> praises = new ArrayList<JsonObject>();
		for (JsonElement e : store.table("feedPraises")) {
			JsonObject p = e.getAsJsonObject();
			JsonObject f = store.find("feeds", "id", p.get("feedId").getAsInt());
			if (f.get("uid").getAsInt() == uid && p.get("uid").getAsInt() != uid) {
				praises.add(p);
			}
		}
		praises.sort((a, b) -> Long.compare(b.get("createDate").getAsLong(), a.get("createDate").getAsLong()));
		return praises;
	}

	static String praiseText(Store store, JsonObject praise) {
		JsonObject from = store.find("users", "uid", praise.get("uid").getAsInt());
		JsonObject f = store.find("feeds", "id", praise.get("feedId").getAsInt());
		return from.get("name").getAsString() + " 赞了你的" + ("topic".equals(f.get("kind").getAsString()) ? "讨论"
				: "interview".equals(f.get("kind").getAsString()) ? "面试经验" : "点评");
	}

	/** How many praises are new, and the newest (NewNotificationPraiseResponseBean). */
	Object praiseCount(Req req) throws Exception {
		int uid = req.uid();
		Store store = req.server.store;
		synchronized (store) {
			List<JsonObject> praises = praises(store, uid);
			int fresh = 0;
			for (JsonObject p : praises) {
				if (!p.get("seen").getAsBoolean()) {
					fresh++;
				}
			}
			JsonObject reply = Reply.result(0, "ok");
			reply.addProperty("cnt", fresh);
			if (!praises.isEmpty()) {
				JsonObject model = new JsonObject();
				model.addProperty("content", praiseText(store, praises.get(0)));
				model.addProperty("createDate", praises.get(0).get("createDate").getAsLong());
				reply.add("model", model);
			}
			return reply;
		}
	}

	/** Who praised the user's posts as a bare array (ZanItem); all count as seen now. */
	Object praiseList(Req req) throws Exception {
		int uid = req.uid();
		Store store = req.server.store;
		synchronized (store) {
			JsonArray list = new JsonArray();
			for (JsonObject p : praises(store, uid)) {
				JsonObject from = store.find("users", "uid", p.get("uid").getAsInt());
				JsonObject row = new JsonObject();
				row.addProperty("fromUserName", from.get("name").getAsString());
				row.addProperty("fromUserAvatar", from.get("avatar").getAsString());
				row.addProperty("content", praiseText(store, p));
				row.addProperty("createDate", p.get("createDate").getAsLong());
				list.add(row);
				p.addProperty("seen", true);
			}
			return list;
		}
	}
}
