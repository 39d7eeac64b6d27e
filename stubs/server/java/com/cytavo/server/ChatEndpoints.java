package com.cytavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;

/**
 * Endpoints of the private chat (partners' profiles are MessagesTabEndpoints'): openers,
 * how two users stand (friends in "contacts", blocks in "blocks", the settings' blacklist), friend requests, blocking, exchanging phone
 * numbers and answering interest or apply-back cards ("interests").
 */
class ChatEndpoints implements Area {

	@Override
	public void register(StandIn server) {
		server.user("/im/openers", pair("uid", false, this::openers));
		server.user("/im/relation", pair("uid", true, this::relation));
		server.user("/friend/add", pair("uid", true, this::addFriend));
		server.user("/friend/accept", pair("desUid", false, this::acceptFriend));
		server.user("/friend/ignore", pair("desUid", false, this::ignoreFriend));
		server.user("/friend/remove", pair("desUid", false, this::removeFriend));
		server.user("/im/block", pair("uid", true, this::block));
		server.user("/im/phone/exchange", pair("fromUid", false, this::phoneExchange));
		server.user("/im/operate", pair("fromUid", true, this::operate));
		server.user("/im/view/request", pair("fromUid", false, this::viewRequest));
	}

	/** A handler between the signed-in user and the other user a parameter names. */
	private interface PairHandler {
		Object handle(Req req, Store store, int me, int other) throws Exception;
	}

	/**
	 * Runs handler with the store held, other read from param; with known, an other who is no user
	 * gets "no such user".
	 */
	private static Handler pair(String param, boolean known, PairHandler handler) {
		return req -> {
			int me = req.uid();
			int other = req.intParam(param, 0);
			Store store = req.server.store;
			synchronized (store) {
				if (known && store.find("users", "uid", other) == null) {
					return Reply.result(-1, "no such user");
				}
				return handler.handle(req, store, me, other);
			}
		};
	}

	/** Openers to start a chat with uid: isNeed 0 (offered) only while the two have no messages. */
	Object openers(Req req, Store store, int me, int other) {
		JsonObject data = new JsonObject();
		data.addProperty("isNeed", talked(store, me, other) ? 1 : 0);
		JsonArray contents = new JsonArray();
		JsonArray pictures = new JsonArray();
		for (JsonElement e : store.table("chatOpeners")) {
			JsonObject opener = e.getAsJsonObject();
			if (opener.has("name")) {
				pictures.add(opener);
			} else {
				contents.add(opener);
			}
		}
		data.add("contents", contents);
		data.add("pictures", pictures);
		return Reply.ok(data);
	}

	/**
	 * isInBlack: 1 I block uid, 2 uid blocks me, 3 both; relationStatus: 3 friends, 1 my request
	 * waits, 2 uid's request waits, 0 none; isTalk while neither blocks the other.
	 */
	Object relation(Req req, Store store, int me, int other) {
		JsonObject data = new JsonObject();
		data.addProperty("isInBlack", (row(store, "blocks", me, other) != null ? 1 : 0)
				+ (row(store, "blocks", other, me) != null ? 2 : 0));
		data.addProperty("isTalk", data.get("isInBlack").getAsInt() == 0);
		data.addProperty("isNeedPostScript", false);
		data.addProperty("relationStatus", status(store, me, other));
		return Reply.ok(data);
	}

	/** Asks uid to be friends: a waiting "contacts" row and a friend request message (17). */
	Object addFriend(Req req, Store store, int me, int other) {
		int status = status(store, me, other);
		if (status == 3) {
			return Reply.result(10, "already friends");
		}
		if (status == 0) {
			JsonObject contact = new JsonObject();
			contact.addProperty("id", store.nextId("contacts"));
			contact.addProperty("uid", me);
			contact.addProperty("friendUid", other);
			contact.addProperty("status", 0);
			contact.addProperty("createDate", System.currentTimeMillis());
			store.table("contacts").add(contact);
			JsonObject content = new JsonObject();
			content.addProperty("reqInfo", req.param("reason"));
			content.addProperty("status", 0);
			message(store, 17, me, other, content);
		}
		return Reply.result(0, "sent");
	}

	/** Accepts desUid's request: both become friends. */
	Object acceptFriend(Req req, Store store, int me, int other) {
		JsonObject request = row(store, "contacts", other, me);
		if (request == null) {
			return Reply.result(-1, "no such request");
		}
		request.addProperty("status", 1);
		if (row(store, "contacts", me, other) == null) {
			JsonObject contact = new JsonObject();
			contact.addProperty("id", store.nextId("contacts"));
			contact.addProperty("uid", me);
			contact.addProperty("friendUid", other);
			contact.addProperty("createDate", System.currentTimeMillis());
			store.table("contacts").add(contact);
		}
		row(store, "contacts", me, other).addProperty("status", 1);
		return Reply.result(0, "accepted");
	}

	/** Drops desUid's waiting request. */
	Object ignoreFriend(Req req, Store store, int me, int other) {
		JsonObject request = row(store, "contacts", other, me);
		if (request == null || request.get("status").getAsInt() != 0) {
			return Reply.result(-1, "no such request");
		}
		store.table("contacts").remove(request);
		return Reply.result(0, "ignored");
	}

	/** Ends the friendship with desUid, both ways. */
	Object removeFriend(Req req, Store store, int me, int other) {
		if (status(store, me, other) != 3) {
			return Reply.result(-1, "not friends");
		}
		store.table("contacts").remove(row(store, "contacts", me, other));
		store.table("contacts").remove(row(store, "contacts", other, me));
		return Reply.result(0, "removed");
	}

	/** Blocks uid, or with cancel 1 lifts the block. */
	Object block(Req req, Store store, int me, int other) {
		JsonObject row = row(store, "blocks", me, other);
		if (req.intParam("cancel", 0) == 1) {
			if (row != null) {
				store.table("blocks").remove(row);
			}
		} else if (row == null) {
			row = new JsonObject();
			row.addProperty("uid", me);
			row.addProperty("blockedUid", other);
			store.table("blocks").add(row);
		}
		return Reply.result(0, "ok");
	}

	/**
	 * Answers fromUid's phone exchange request (message |id|): a positive id agrees, and each of
	 * the two then gets the other's number (message 16); a negative id ignores it.
	 */
	Object phoneExchange(Req req, Store store, int me, int other) {
		int id = req.intParam("id", 0);
		JsonObject request = store.find("messages", "id", Math.abs(id));
		if (request == null || request.get("msgType").getAsInt() != 15
				|| request.get("fromUid").getAsInt() != other || request.get("toUid").getAsInt() != me) {
			return Reply.result(-1, "no such request");
		}
		request.getAsJsonObject("content").addProperty("status", id > 0 ? 2 : 3);
		if (id > 0) {
			phone(store, other, me);
			phone(store, me, other);
		}
		return Reply.result(0, "ok");
	}

	/** Answers an interest or apply-back card from fromUid: id 1 interested (an "interests" row), 2 ignored. */
	Object operate(Req req, Store store, int me, int other) {
		if (req.intParam("id", 0) == 1 && row(store, "interests", me, other) == null) {
			JsonObject interest = new JsonObject();
			interest.addProperty("uid", me);
			interest.addProperty("targetUid", other);
			store.table("interests").add(interest);
		}
		JsonObject data = new JsonObject();
		data.addProperty("msg", "ok");
		return Reply.ok(data);
	}

	/** Notes that the user opened fromUid's card (id: what was viewed, objectId: which). */
	Object viewRequest(Req req, Store store, int me, int other) {
		JsonObject view = new JsonObject();
		view.addProperty("uid", me);
		view.addProperty("fromUid", other);
		view.addProperty("id", req.intParam("id", 0));
		view.addProperty("objectId", req.param("objectId"));
		store.table("chatViews").add(view);
		return Reply.result(0, "ok");
	}

	/**
	 * Completes a sent message's content as both chats show it: an uploaded image or audio gets
	 * its address here (an image also as its thumbnail); a card (14) is filled from what it
	 * points at, a job (subType 1403, jid) or a user's profile (1401, ownerUid).
	 */
	static void content(Req req, JsonObject content) {
		int msgType = req.intParam("msgType", 11);
		Store store = req.server.store;
		if ((msgType == 12 || msgType == 13) && content.has("url") && !content.get("url").getAsString().startsWith("http")) {
			content.addProperty("url", req.root() + "/files/" + content.get("url").getAsString());
			if (msgType == 13) {
				content.add("tinyUrl", content.get("url"));
			}
		}
		if (msgType != 14 || !content.has("subType")) {
			return;
		}
		String prefix = "jobsite://app.jobsite.example/command/";
		if (content.get("subType").getAsInt() == 1403) {
			JsonObject job = store.find("jobs", "id", content.get("jid").getAsString());
			content.addProperty("title", "职位");
			content.addProperty("body", job == null ? "" : job.get("name").getAsString() + "\n" + job.get("city").getAsString());
			content.addProperty("schema", prefix + "jobdetail?jid=" + content.get("jid").getAsString());
		} else {
			JsonObject user = store.find("users", "uid", content.get("ownerUid").getAsInt());
			content.addProperty("title", "职业档案");
			content.addProperty("body", user == null ? "" : user.get("name").getAsString() + "\n" + text(user, "school"));
			content.addProperty("uid", content.get("ownerUid").getAsInt());
			content.addProperty("schema", prefix + "profile?uid=" + content.get("ownerUid").getAsInt());
			if (user != null) {
				content.add("logo", user.get("avatar"));
			}
		}
	}

	private static String text(JsonObject row, String field) {
		return row.has(field) ? row.get(field).getAsString() : "";
	}

	private static boolean talked(Store store, int a, int b) {
		for (JsonElement e : store.table("messages")) {
			JsonObject m = e.getAsJsonObject();
			int from = m.get("fromUid").getAsInt();
			int to = m.get("toUid").getAsInt();
			if ((from == a && to == b) || (from == b && to == a)) {
				return true;
			}
		}
		return false;
	}

	/** The row of table from uid to the other (second field friendUid or targetUid), or null. */
	static JsonObject row(Store store, String table, int uid, int other) {
		Iterator<JsonElement> it = store.table(table).iterator();
		while (it.hasNext()) {
			JsonObject row = it.next().getAsJsonObject();
			JsonElement to = row.has("friendUid") ? row.get("friendUid") : row.has("blockedUid") ? row.get("blockedUid") : row.get("targetUid");
			if (row.get("uid").getAsInt() == uid && to.getAsInt() == other) {
				return row;
			}
		}
		return null;
	}

	static int status(Store store, int me, int other) {
		JsonObject mine = row(store, "contacts", me, other);
		JsonObject theirs = row(store, "contacts", other, me);
		if ((mine != null && mine.get("status").getAsInt() == 1) || (theirs != null && theirs.get("status").getAsInt() == 1)) {
			return 3;
		}
		return mine != null ? 1 : theirs != null ? 2 : 0;
	}

	/** A message to whom with owner's phone number. */
	private static void phone(Store store, int owner, int whom) {
		JsonObject user = store.find("users", "uid", owner);
		JsonObject content = new JsonObject();
		content.addProperty("text", user.get("name").getAsString() + ": " + user.get("phone").getAsString());
		content.addProperty("phone", user.get("phone").getAsString());
		message(store, 16, owner, whom, content);
	}

	private static void message(Store store, int type, int from, int to, JsonObject content) {
		JsonObject message = new JsonObject();
		message.addProperty("id", store.nextId("messages"));
		message.addProperty("msgType", type);
		message.addProperty("fromUid", from);
		message.addProperty("toUid", to);
		message.add("content", content);
		message.addProperty("createDate", System.currentTimeMillis());
		store.table("messages").add(message);
	}
}
