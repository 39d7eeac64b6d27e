package com.cytavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Endpoints of the common core: address prefetch, HTTP error reports, the profile and
 * resume check, IM sending and polling, file uploads, the images and files they point at, and the
 * push client id of each user.
 */
class CoreEndpoints implements Area {

	/** Longest batch one poll returns. */
	static final int POLL_BATCH = 50;

	@Override
	public void register(StandIn server) {
		server.open("/prefetch/ip", this::prefetch);
		server.open("/prefetch/domain", this::prefetch);
		server.open("/error/http", this::httpErrors);
		server.open("/error/http/file", this::httpErrors);
		server.user("/profile/resume/check", this::profileCheck);
		server.user("/im/send", this::imSend);
		server.user("/im/poll", this::imPoll);
		server.user("/im/upload/image", this::upload);
		server.user("/im/upload/audio", this::upload);
		server.user("/profile/avatar/upload", this::upload);
		server.openPrefix("/img/", this::image);
		server.openPrefix("/files/", this::file);
		server.user("/push/token/reset", this::pushToken);
	}

	/** The caller's own address and the addresses of the app's domains (seed: addresses). */
	Object prefetch(Req req) {
		JsonObject data = new JsonObject();
		data.addProperty("curIp", req.remoteAddress());
		data.add("dns", req.server.store.table("addresses"));
		return Reply.ok(data);
	}

	/** Keeps the reported errors (content: a JSON list, or an uploaded file of one). */
	Object httpErrors(Req req) throws Exception {
		String content = req.param("content");
		if (content == null && req.file("file") != null) {
			content = new String(req.file("file"), StandardCharsets.UTF_8);
		}
		if (content == null) {
			return Reply.result(-1, "content missing");
		}
		JsonArray reports = new com.google.gson.JsonParser().parse(content).getAsJsonArray();
		Store store = req.server.store;
		synchronized (store) {
			for (JsonElement report : reports) {
				JsonObject row = report.getAsJsonObject();
				row.addProperty("receivedAt", System.currentTimeMillis());
				store.table("httpErrors").add(row);
			}
			JsonObject data = new JsonObject();
			data.addProperty("count", store.table("httpErrors").size());
			return Reply.ok(data);
		}
	}

	/**
	 * Whether the user's profile is complete and merged into a resume, with one status row per
	 * resume part (1 filled, 0 missing).
	 */
	Object profileCheck(Req req) throws Exception {
		return Reply.ok(resumeCheck(req.user()));
	}

	static JsonObject resumeCheck(JsonObject user) {
		String[][] parts = { { "name", "name" }, { "school", "education" }, { "major", "major" },
				{ "intro", "self introduction" } };
		JsonArray status = new JsonArray();
		boolean complete = true;
		for (int i = 0; i < parts.length; i++) {
			JsonElement value = user.get(parts[i][0]);
			boolean filled = value != null && !value.isJsonNull() && !value.getAsString().isEmpty();
			complete &= filled;
			JsonObject row = new JsonObject();
			row.addProperty("id", i + 1);
			row.addProperty("status", filled ? 1 : 0);
			row.addProperty("description", parts[i][1]);
			status.add(row);
		}
		JsonObject data = new JsonObject();
		data.addProperty("hasCompleted", complete ? 1 : 0);
		data.addProperty("hasMerged", complete && user.has("resumeId") ? 1 : 0);
		data.add("resumeStatus", status);
		return data;
	}

	/** Stores a message from the user to toUid; its content is every field not sent by all requests. */
	Object imSend(Req req) throws Exception {
		int from = req.uid();
		int to = req.intParam("toUid", 0);
		Store store = req.server.store;
		synchronized (store) {
			if (store.find("users", "uid", to) == null) {
				return Reply.result(-1, "no such user");
			}
			JsonObject content = new JsonObject();
			for (java.util.Map.Entry<String, JsonElement> e : req.params().entrySet()) {
				String key = e.getKey();
				if (!key.startsWith("_") && !"toUid".equals(key) && !"msgType".equals(key)) {
					content.add(key, e.getValue());
				}
			}
			ChatEndpoints.content(req, content);
			JsonObject message = new JsonObject();
			int id = store.nextId("messages");
			message.addProperty("id", id);
			message.addProperty("msgType", req.intParam("msgType", 11));
			message.addProperty("fromUid", from);
			message.addProperty("toUid", to);
			message.add("content", content);
			message.addProperty("createDate", System.currentTimeMillis());
			store.table("messages").add(message);
			JsonObject data = new JsonObject();
			data.addProperty("id", id);
			data.addProperty("msg", "sent");
			return Reply.ok(data);
		}
	}

	/** The user's messages (sent or received) after id, oldest first, at most POLL_BATCH. */
	Object imPoll(Req req) throws Exception {
		int uid = req.uid();
		int after = req.intParam("id", 0);
		Store store = req.server.store;
		synchronized (store) {
			JsonArray list = new JsonArray();
			int remaining = 0;
			JsonArray messages = store.table("messages");
			java.util.List<JsonObject> mine = new java.util.ArrayList<JsonObject>();
			for (JsonElement e : messages) {
				JsonObject m = e.getAsJsonObject();
				if (m.get("id").getAsInt() > after
						&& (m.get("toUid").getAsInt() == uid || m.get("fromUid").getAsInt() == uid)) {
					mine.add(m);
				}
			}
			mine.sort((a, b) -> a.get("id").getAsInt() - b.get("id").getAsInt());
			for (JsonObject m : mine) {
				if (list.size() < POLL_BATCH) {
					list.add(m);
				} else {
					remaining++;
				}
			}
			JsonObject data = new JsonObject();
			data.addProperty("pollGap", 5);
			data.add("chatMsgList", list);
			data.addProperty("remaining", remaining);
			return Reply.ok(data);
		}
	}

	/** Keeps the uploaded part "file" (or the only part) and returns its address here. */
	Object upload(Req req) throws Exception {
		String part = req.file("file") != null ? "file" : req.files.isEmpty() ? null : req.files.keySet().iterator().next();
		if (part == null) {
			return Reply.result(-1, "no file");
		}
		String name = req.fileName(part) != null ? req.fileName(part) : req.param("fileName");
		String url = req.server.store.saveFile(name == null ? "upload" : name, req.file(part));
		if (req.path().equals("/profile/avatar/upload")) {
			synchronized (req.server.store) {
				req.user().addProperty("avatar", url);
			}
		}
		JsonObject data = new JsonObject();
		data.addProperty("uri", url.substring(url.lastIndexOf('/') + 1));
		data.addProperty("url", url);
		JsonObject reply = Reply.ok(data);
		// the avatar's new address, as UploadAvatarBean reads it
		reply.addProperty("localUrl", url);
		return reply;
	}

	Object image(Req req) throws Exception {
		return new Reply(200, "image/png", Png.solid(req.path(), 48));
	}

	Object file(Req req) {
		byte[] data = req.server.store.file(req.path().substring("/files/".length()));
		return data == null ? new Reply(404, "text/plain", new byte[0]) : new Reply(200, "application/octet-stream", data);
	}

	/** Keeps the user's latest push client id (token), one row per user in pushTokens. */
	Object pushToken(Req req) throws Exception {
		String token = req.param("token");
		if (token == null || token.isEmpty()) {
			return Reply.result(-1, "token missing");
		}
		int uid = req.uid();
		Store store = req.server.store;
		synchronized (store) {
			JsonObject row = store.find("pushTokens", "uid", uid);
			if (row == null) {
				row = new JsonObject();
				row.addProperty("uid", uid);
				store.table("pushTokens").add(row);
			}
			row.addProperty("token", token);
			return Reply.ok(new JsonObject());
		}
	}
}
