package com.cytavo.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;

/**
 * Endpoints of account binding: the third-party accounts bound to the signed-in user,
 * and binding one more, kept in the table "binds" (uid, type, tokenId, token) that registration
 * binds into too. Types: 0 Weibo, 1 Renren, 2 QQ, 3 WeChat.
 */
class AccountEndpoints implements Area {

	static final String[] ID_FIELDS = {"weiboId", "renrenId", "qqId", "weChatId"};
	/** Push switches (true: that notice is off; nightNotDisturb true: quiet at night). */
	static final String[] PUSH_FIELDS = {"systemSet", "inviteSet", "applySet", "commentSet", "interviewInvitation",
			"newChance", "nightNotDisturb"};
	/** Privacy (1 everyone, 0 only contacts). */
	static final String[] PRIVACY_FIELDS = {"profile", "privacyMsg", "cardRequest", "postScript"};

	@Override
	public void register(StandIn server) {
		server.user("/user/account/bind/info", this::bindInfo);
		server.user("/user/account/bind", this::bind);
		server.user("/user/logout", this::logout);
		server.user("/user/blacklist", this::blackList);
		server.user("/user/blacklist/remove", this::unblock);
		server.user("/user/push/get", req -> settings(req, "pushSettings", PUSH_FIELDS, 0));
		server.user("/user/push/set", this::pushSet);
		server.user("/user/privacy/get", req -> settings(req, "privacySettings", PRIVACY_FIELDS, 1));
		server.user("/user/privacy/set", this::privacySet);
		server.user("/user/feedback", this::feedback);
		server.user("/user/account/bind/check", this::bindCheck);
		server.user("/user/account/unbind", this::unbind);
		server.user("/user/phone/code", this::phoneCode);
		server.user("/user/phone/change", this::phoneChange);
	}

	/** The user's bound account ids by platform, at the top level of the reply. */
	Object bindInfo(Req req) throws Exception {
		Store store = req.server.store;
		synchronized (store) {
			int uid = req.uid();
			JsonObject reply = Reply.result(0, "ok");
			JsonObject user = req.user();
			if (user.has("phone")) {
				reply.addProperty("phoneNumber", user.get("phone").getAsString());
			}
			for (JsonElement e : store.table("binds")) {
				JsonObject row = e.getAsJsonObject();
				int type = row.get("type").getAsInt();
				if (row.get("uid").getAsInt() == uid && type >= 0 && type < ID_FIELDS.length) {
					reply.addProperty(ID_FIELDS[type], row.get("tokenId").getAsString());
					reply.addProperty(ID_FIELDS[type].replace("Id", "Token"), row.has("token") ? row.get("token").getAsString() : "");
				}
			}
			return reply;
		}
	}

	/**
	 * Binds the account (type, tokenId, token) to the user in place of the user's account of that
	 * type: 1 when another user has it bound; else the user, as login replies it.
	 */
	Object bind(Req req) throws Exception {
		String tokenId = req.param("tokenId");
		int type = req.intParam("type", -1);
		if (tokenId == null || tokenId.isEmpty() || type < 0 || type >= ID_FIELDS.length) {
			return Reply.result(-1, "The third-party account is missing");
		}
		Store store = req.server.store;
		synchronized (store) {
			JsonObject user = req.user();
			int uid = user.get("uid").getAsInt();
			for (Iterator<JsonElement> it = store.table("binds").iterator(); it.hasNext();) {
				JsonObject row = it.next().getAsJsonObject();
				if (row.get("type").getAsInt() != type) {
					continue;
				}
				if (row.get("tokenId").getAsString().equals(tokenId) && row.get("uid").getAsInt() != uid) {
					return Reply.result(1, "This account is bound to another user");
				}
				if (row.get("uid").getAsInt() == uid) {
					it.remove();
				}
			}
			JsonObject row = new JsonObject();
			row.addProperty("uid", uid);
			row.addProperty("type", type);
			row.addProperty("tokenId", tokenId);
			row.addProperty("token", req.param("token") == null ? "" : req.param("token"));
			store.table("binds").add(row);
			return LoginEndpoints.loggedIn(store, user);
		}
	}

	/** Ends the ticket's session. */
	Object logout(Req req) throws Exception {
		req.uid();
		req.server.store.dropTicket(req.ticket());
		return Reply.result(0, "ok");
	}

	/** The users the signed-in user blocked (table "blocks": uid, blockedUid), one page (pageNum, pageSize). */
	Object blackList(Req req) throws Exception {
		Store store = req.server.store;
		synchronized (store) {
			int uid = req.uid();
			int page = Math.max(1, req.intParam("pageNum", 1));
			int size = Math.max(1, req.intParam("pageSize", 30));
			com.google.gson.JsonArray list = new com.google.gson.JsonArray();
			int n = 0;
			for (JsonElement e : store.table("blocks")) {
				JsonObject row = e.getAsJsonObject();
				if (row.get("uid").getAsInt() == uid && n++ >= (page - 1) * size && list.size() < size) {
					JsonObject user = store.find("users", "uid", row.get("blockedUid").getAsInt());
					JsonObject friend = new JsonObject();
					friend.addProperty("uid", user.get("uid").getAsInt());
					friend.addProperty("name", user.get("name").getAsString());
					friend.addProperty("avatar", user.get("avatar").getAsString());
					friend.addProperty("positionName", user.has("position") ? user.get("position").getAsString() : "");
					list.add(friend);
				}
			}
			return Reply.ok(list);
		}
	}

	/** Takes user uid off the signed-in user's blacklist. */
	Object unblock(Req req) throws Exception {
		Store store = req.server.store;
		synchronized (store) {
			int uid = req.uid();
			for (Iterator<JsonElement> it = store.table("blocks").iterator(); it.hasNext();) {
				JsonObject row = it.next().getAsJsonObject();
				if (row.get("uid").getAsInt() == uid && row.get("blockedUid").getAsInt() == req.intParam("uid", 0)) {
					it.remove();
					return Reply.result(0, "ok");
				}
			}
			return Reply.result(-1, "not on the blacklist");
		}
	}

	/** The user's row of table (created with every field at its default), in the reply's top level. */
	static JsonObject settingsRow(Store store, String table, int uid, String[] fields, int byDefault) {
		JsonObject row = store.find(table, "uid", uid);
		if (row == null) {
			row = new JsonObject();
			row.addProperty("uid", uid);
			for (String f : fields) {
				if (byDefault == 0) {
					row.addProperty(f, false);
				} else {
					row.addProperty(f, byDefault);
				}
			}
			store.table(table).add(row);
		}
		return row;
	}

	Object settings(Req req, String table, String[] fields, int byDefault) throws Exception {
		Store store = req.server.store;
		synchronized (store) {
			JsonObject reply = settingsRow(store, table, req.uid(), fields, byDefault).deepCopy();
			reply.remove("uid");
			reply.addProperty("code", 0);
			reply.addProperty("msg", "ok");
			return reply;
		}
	}

	/** Sets one push switch: name, value. */
	Object pushSet(Req req) throws Exception {
		String name = req.param("name");
		if (!java.util.Arrays.asList(PUSH_FIELDS).contains(name)) {
			return Reply.result(-1, "no such switch");
		}
		Store store = req.server.store;
		synchronized (store) {
			settingsRow(store, "pushSettings", req.uid(), PUSH_FIELDS, 0).addProperty(name, "true".equals(req.param("value")));
			return Reply.result(0, "ok");
		}
	}

	/** Sets the privacy fields sent as 0 or 1 (-1: unchanged). */
	Object privacySet(Req req) throws Exception {
		Store store = req.server.store;
		synchronized (store) {
			JsonObject row = settingsRow(store, "privacySettings", req.uid(), PRIVACY_FIELDS, 1);
			for (String f : PRIVACY_FIELDS) {
				int value = req.intParam(f, -1);
				if (value == 0 || value == 1) {
					row.addProperty(f, value);
				}
			}
			return Reply.result(0, "ok");
		}
	}

	/** Keeps a feedback text (table "feedback"). */
	Object feedback(Req req) throws Exception {
		String content = req.param("content");
		if (content == null || content.trim().isEmpty()) {
			return Reply.result(-1, "empty feedback");
		}
		Store store = req.server.store;
		synchronized (store) {
			JsonObject row = new JsonObject();
			row.addProperty("uid", req.uid());
			row.addProperty("content", content.trim());
			row.addProperty("createDate", System.currentTimeMillis());
			store.table("feedback").add(row);
			return Reply.result(0, "ok");
		}
	}

	/** Whether another user has the account (type, tokenId) bound: data.status 1, else 0. */
	Object bindCheck(Req req) throws Exception {
		Store store = req.server.store;
		synchronized (store) {
			int uid = req.uid();
			JsonObject data = new JsonObject();
			data.addProperty("status", 0);
			for (JsonElement e : store.table("binds")) {
				JsonObject row = e.getAsJsonObject();
				if (row.get("type").getAsInt() == req.intParam("type", -1) && row.get("tokenId").getAsString().equals(req.param("tokenId"))
						&& row.get("uid").getAsInt() != uid) {
					data.addProperty("status", 1);
				}
			}
			return Reply.ok(data);
		}
	}

	/** Unbinds the user's account of type; -1 when none is bound. */
	Object unbind(Req req) throws Exception {
		Store store = req.server.store;
		synchronized (store) {
			int uid = req.uid();
			for (Iterator<JsonElement> it = store.table("binds").iterator(); it.hasNext();) {
				JsonObject row = it.next().getAsJsonObject();
				if (row.get("uid").getAsInt() == uid && row.get("type").getAsInt() == req.intParam("type", -1)) {
					it.remove();
					return Reply.result(0, "ok");
				}
			}
			return Reply.result(-1, "no such account bound");
		}
	}

	/** An SMS code for the new phoneNumber (table "captchas", key "phone:" + number): 1 when another user has it. */
	Object phoneCode(Req req) throws Exception {
		String phone = req.param("phoneNumber");
		Store store = req.server.store;
		synchronized (store) {
			JsonObject owner = store.find("users", "phone", phone);
			if (owner != null && owner.get("uid").getAsInt() != req.uid()) {
				return Reply.result(1, "This phone number is already registered");
			}
			JsonObject row = store.find("captchas", "key", "phone:" + phone);
			if (row == null) {
				row = new JsonObject();
				row.addProperty("key", "phone:" + phone);
				store.table("captchas").add(row);
			}
			row.addProperty("code", String.format("%06d", new java.util.Random().nextInt(1000000)));
			row.addProperty("sentAt", System.currentTimeMillis());
			return Reply.result(0, "ok");
		}
	}

	/** Makes phoneNumber the user's phone when authenticode is the code sent to it: 1 wrong code. */
	Object phoneChange(Req req) throws Exception {
		String phone = req.param("phoneNumber");
		Store store = req.server.store;
		synchronized (store) {
			JsonObject user = req.user();
			JsonObject row = store.find("captchas", "key", "phone:" + phone);
			if (row == null || !row.get("code").getAsString().equals(req.param("authenticode"))) {
				return Reply.result(1, "Wrong code");
			}
			store.table("captchas").remove(row);
			user.addProperty("phone", phone);
			return Reply.result(0, "ok");
		}
	}
}
