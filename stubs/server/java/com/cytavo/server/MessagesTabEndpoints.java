package com.cytavo.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Endpoints of the messages tab: whether the user has chats waiting for an answer,
 * one reply sent to several users at once, and a conversation partner's profile.
 */
class MessagesTabEndpoints implements Area {

	@Override
	public void register(StandIn server) {
		server.user("/im/openers/need", this::openersNeed);
		server.user("/im/batchchat", this::batchChat);
		server.user("/profile", this::profile);
	}

	/**
	 * The MProfile of user uid: a job seeker's school and major, or the company and position of one
	 * who works (identity 2); userType 1 for an HR (a user with a company).
	 */
	Object profile(Req req) throws Exception {
		Store store = req.server.store;
		synchronized (store) {
			JsonObject user = store.find("users", "uid", req.intParam("uid", 0));
			if (user == null) {
				return Reply.result(-1, "no such user");
			}
			JsonObject profile = new JsonObject();
			profile.add("uid", user.get("uid"));
			profile.add("name", user.get("name"));
			profile.add("avatar", user.get("avatar"));
			if (user.get("identity").getAsInt() == 2) {
				JsonObject corp = user.has("corpId") ? store.find("companies", "id", user.get("corpId").getAsInt()) : null;
				profile.add("schoolOrCorp", corp == null ? null : corp.get("name"));
				profile.add("majorOrPosition", user.get("position"));
			} else {
				profile.add("schoolOrCorp", user.get("school"));
				profile.add("majorOrPosition", user.get("major"));
			}
			profile.addProperty("userType", user.has("corpId") ? 1 : 0);
			return Reply.ok(profile);
		}
	}

	/**
	 * isNeed 0 when some partner's last message to the user has no answer after it, else 1.
	 */
	Object openersNeed(Req req) throws Exception {
		int uid = req.uid();
		Store store = req.server.store;
		synchronized (store) {
			// partner -> whether the last message between the two came from the partner
			Map<Integer, Boolean> waiting = new HashMap<Integer, Boolean>();
			Map<Integer, Integer> lastId = new HashMap<Integer, Integer>();
			for (JsonElement e : store.table("messages")) {
				JsonObject m = e.getAsJsonObject();
				int from = m.get("fromUid").getAsInt();
				int to = m.get("toUid").getAsInt();
				if (from != uid && to != uid) {
					continue;
				}
				int partner = from == uid ? to : from;
				int id = m.get("id").getAsInt();
				Integer last = lastId.get(partner);
				if (last == null || id > last) {
					lastId.put(partner, id);
					waiting.put(partner, from == partner);
				}
			}
			JsonObject data = new JsonObject();
			data.addProperty("isNeed", waiting.containsValue(Boolean.TRUE) ? 0 : 1);
			return Reply.ok(data);
		}
	}

	/** Stores the text content as a message from the user to each of toUids (comma separated). */
	Object batchChat(Req req) throws Exception {
		int from = req.uid();
		String content = req.param("content");
		String toUids = req.param("toUids");
		if (content == null || content.trim().isEmpty() || toUids == null || toUids.trim().isEmpty()) {
			return Reply.result(-1, "content and toUids are required");
		}
		Store store = req.server.store;
		synchronized (store) {
			String[] uids = toUids.split(",");
			for (String to : uids) {
				if (store.find("users", "uid", Integer.parseInt(to.trim())) == null) {
					JsonObject reply = Reply.result(-1, "no such user");
					JsonObject data = new JsonObject();
					data.addProperty("msg", "no such user: " + to);
					reply.add("data", data);
					return reply;
				}
			}
			for (String to : uids) {
				JsonObject text = new JsonObject();
				text.addProperty("text", content);
				JsonObject message = new JsonObject();
				message.addProperty("id", store.nextId("messages"));
				message.addProperty("msgType", 11);
				message.addProperty("fromUid", from);
				message.addProperty("toUid", Integer.parseInt(to.trim()));
				message.add("content", text);
				message.addProperty("createDate", System.currentTimeMillis());
				store.table("messages").add(message);
			}
			JsonObject data = new JsonObject();
			data.addProperty("msg", "sent");
			return Reply.ok(data);
		}
	}
}
