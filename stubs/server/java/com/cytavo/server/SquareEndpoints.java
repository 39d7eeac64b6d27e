package com.cytavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of the square tab and the discover page: the home page (banners, category
 * counts taken from the tables they count, partitions), one partition's contents by page, the
 * notice a user has not dismissed yet, and the discover banners and feed.
 */
class SquareEndpoints implements Area {

	/** Contents a partition shows on the home page; "All" opens the rest. */
	static final int HOME_PARTITION_SIZE = 4;

	@Override
	public void register(StandIn server) {
		server.open("/square/home", this::home);
		server.open("/square/area", this::area);
		server.open("/square/notice", this::notice);
		server.user("/square/notice/delete", this::deleteNotice);
		server.open("/discover/info", this::discoverInfo);
		server.open("/discover/feed", this::discoverFeed);
	}

	Object home(Req req) {
		Store store = req.server.store;
		synchronized (store) {
			JsonArray ads = new JsonArray();
			JsonArray partitions = new JsonArray();
			for (JsonElement e : store.table("squarePartitions")) {
				JsonObject partition = e.getAsJsonObject().deepCopy();
				List<JsonObject> contents = contents(store, partition.get("squareId").getAsInt());
				if (partition.has("isAd") && partition.get("isAd").getAsBoolean()) {
					for (JsonObject c : contents) {
						ads.add(c);
					}
					continue;
				}
				JsonArray shown = new JsonArray();
				for (int i = 0; i < contents.size() && i < HOME_PARTITION_SIZE; i++) {
					shown.add(contents.get(i));
				}
				partition.add("partitionContents", shown);
				partition.addProperty("count", contents.size());
				partitions.add(partition);
			}
			JsonArray categories = new JsonArray();
			for (JsonElement e : store.table("squareCategories")) {
				JsonObject category = e.getAsJsonObject().deepCopy();
				category.addProperty("countStr", String.valueOf(count(store, category)));
				categories.add(category);
			}
			JsonObject data = new JsonObject();
			data.add("adContent", ads);
			data.add("notAdContent", partitions);
			data.add("usercounts", categories);
			return Reply.ok(data);
		}
	}

	/** One page of a partition's contents (squareId, page from 1, pageSize). */
	Object area(Req req) {
		Store store = req.server.store;
		int squareId = req.intParam("squareId", 0);
		int page = Math.max(1, req.intParam("page", 1));
		int pageSize = Math.max(1, req.intParam("pageSize", 20));
		synchronized (store) {
			if (store.find("squarePartitions", "squareId", squareId) == null) {
				return Reply.result(1, "no such area");
			}
			List<JsonObject> contents = contents(store, squareId);
			JsonArray shown = new JsonArray();
			int from = (page - 1) * pageSize;
			for (int i = from; i < contents.size() && i < from + pageSize; i++) {
				shown.add(contents.get(i));
			}
			JsonObject data = new JsonObject();
			data.addProperty("isLastPage", from + pageSize >= contents.size());
			data.add("partitionContents", shown);
			return Reply.ok(data);
		}
	}

	/** The newest running notice the user (or a visitor) has not clicked or dismissed. */
	Object notice(Req req) {
		Store store = req.server.store;
		synchronized (store) {
			JsonObject user = store.userForTicket(req.ticket());
			int uid = user == null ? 0 : user.get("uid").getAsInt();
			JsonObject latest = null;
			for (JsonElement e : store.table("squareNotices")) {
				JsonObject n = e.getAsJsonObject();
				if (running(n) && !dismissed(store, uid, n.get("id").getAsInt())
						&& (latest == null || n.get("createDate").getAsLong() > latest.get("createDate").getAsLong())) {
					latest = n;
				}
			}
			JsonObject data = new JsonObject();
			if (latest == null) {
				data.addProperty("msgCode", 1);
			} else {
				data.addProperty("msgCode", 0);
				data.addProperty("noticeId", latest.get("id").getAsInt());
				data.add("noticeContent", latest);
			}
			return Reply.ok(data);
		}
	}

	/** status 1: ignored, 2: clicked; either way the user no longer gets the notice. */
	Object deleteNotice(Req req) throws Exception {
		int uid = req.uid();
		int noticeId = req.intParam("noticeId", 0);
		int status = req.intParam("status", 0);
		Store store = req.server.store;
		synchronized (store) {
			if (store.find("squareNotices", "id", noticeId) == null) {
				return Reply.result(1, "no such notice");
			}
			if (status != 1 && status != 2) {
				return Reply.result(2, "bad status");
			}
			JsonObject row = new JsonObject();
			row.addProperty("uid", uid);
			row.addProperty("noticeId", noticeId);
			row.addProperty("status", status);
			row.addProperty("time", System.currentTimeMillis());
			store.table("squareNoticeReads").add(row);
			return Reply.result(0, "ok");
		}
	}

	/** Banners ("head") and fixed entries ("fix"), at the top level of the reply. */
	Object discoverInfo(Req req) {
		Store store = req.server.store;
		synchronized (store) {
			JsonArray head = new JsonArray();
			JsonArray fix = new JsonArray();
			for (JsonElement e : store.table("discoverInfo")) {
				String kind = e.getAsJsonObject().get("kind").getAsString();
				("head".equals(kind) ? head : fix).add(e);
			}
			JsonObject reply = Reply.result(0, "ok");
			reply.add("headDiscover", head);
			reply.add("fixDiscover", fix);
			return reply;
		}
	}

	/** One page of the feed, newest first, as a bare JSON array. */
	Object discoverFeed(Req req) {
		Store store = req.server.store;
		int page = Math.max(1, req.intParam("page", 1));
		int pageSize = Math.max(1, req.intParam("pageSize", 20));
		synchronized (store) {
			List<JsonObject> feed = new ArrayList<JsonObject>();
			for (JsonElement e : store.table("discoverFeed")) {
				feed.add(e.getAsJsonObject());
			}
			feed.sort(Comparator.comparingLong((JsonObject o) -> o.get("createDate").getAsLong()).reversed());
			JsonArray shown = new JsonArray();
			int from = (page - 1) * pageSize;
			for (int i = from; i < feed.size() && i < from + pageSize; i++) {
				shown.add(feed.get(i));
			}
			return shown;
		}
	}

	/** A partition's running contents, newest first. */
	private static List<JsonObject> contents(Store store, int squareId) {
		List<JsonObject> contents = new ArrayList<JsonObject>();
		for (JsonElement e : store.table("squareContents")) {
			JsonObject c = e.getAsJsonObject();
			if (c.get("squarePartitionId").getAsInt() == squareId && running(c)) {
				contents.add(c);
			}
		}
		contents.sort(Comparator.comparingLong((JsonObject o) -> o.get("updateDate").getAsLong()).reversed());
		return contents;
	}

	/** endDate 0 means no end. */
	private static boolean running(JsonObject row) {
		long end = row.has("endDate") ? row.get("endDate").getAsLong() : 0;
		return end == 0 || end > System.currentTimeMillis();
	}

	private static boolean dismissed(Store store, int uid, int noticeId) {
		for (JsonElement e : store.table("squareNoticeReads")) {
			JsonObject r = e.getAsJsonObject();
			if (r.get("uid").getAsInt() == uid && r.get("noticeId").getAsInt() == noticeId) {
				return true;
			}
		}
		return false;
	}

	/** Rows of the category's countTable that match each field of its "where". */
	private static int count(Store store, JsonObject category) {
		JsonObject where = category.has("where") ? category.getAsJsonObject("where") : new JsonObject();
		int n = 0;
		for (JsonElement e : store.table(category.get("countTable").getAsString())) {
			boolean match = true;
			for (Map.Entry<String, JsonElement> w : where.entrySet()) {
				JsonElement v = e.getAsJsonObject().get(w.getKey());
				match &= v != null && v.equals(w.getValue());
			}
			if (match) {
				n++;
			}
		}
		return n;
	}
}
