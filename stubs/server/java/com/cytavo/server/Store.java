package com.cytavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in's state, in memory. A table is a JSON array of objects, loaded on first use from
 * the seed file stubs/server/data/NAME.json ("{server}" in its text becomes this server's root).
 * Callers synchronize on the store while they read and change tables.
 */
public class Store {

	private final String root;
	private final Map<String, JsonArray> tables = new HashMap<String, JsonArray>();
	private final Map<String, Integer> tickets = new HashMap<String, Integer>();
	private final Map<String, byte[]> files = new HashMap<String, byte[]>();

	Store(String root) {
		this.root = root;
	}

	/** The table NAME, from its seed file or empty. */
	public synchronized JsonArray table(String name) {
		JsonArray table = tables.get(name);
		if (table == null) {
			table = new JsonArray();
			InputStream in = Store.class.getResourceAsStream("/standin-data/" + name + ".json");
			if (in != null) {
				try {
					String text = new String(Req.readAll(in), StandardCharsets.UTF_8).replace("{server}", root);
					in.close();
					table = new JsonParser().parse(text).getAsJsonArray();
				} catch (Exception e) {
					throw new IllegalStateException("bad seed data " + name, e);
				}
			}
			tables.put(name, table);
		}
		return table;
	}

	/** The first row of table whose field equals value (compared as text), or null. */
	public synchronized JsonObject find(String table, String field, Object value) {
		for (JsonElement row : table(table)) {
			JsonElement v = row.getAsJsonObject().get(field);
			if (v != null && !v.isJsonNull() && v.getAsString().equals(String.valueOf(value))) {
				return row.getAsJsonObject();
			}
		}
		return null;
	}

	/** One more than the largest "id" of table. */
	public synchronized int nextId(String table) {
		int max = 0;
		for (JsonElement row : table(table)) {
			JsonElement id = row.getAsJsonObject().get("id");
			if (id != null) {
				max = Math.max(max, id.getAsInt());
			}
		}
		return max + 1;
	}

	/** Ends the session of ticket (log out). */
	public synchronized void dropTicket(String ticket) {
		tickets.remove(ticket);
	}

	/** A new ticket for the user uid. */
	public synchronized String issueTicket(int uid) {
		String ticket = UUID.randomUUID().toString().replace("-", "");
		tickets.put(ticket, uid);
		return ticket;
	}

	public synchronized JsonObject userForTicket(String ticket) {
		Integer uid = ticket == null ? null : tickets.get(ticket);
		return uid == null ? null : find("users", "uid", uid);
	}

	/** Keeps an uploaded file; returns its address on this server. */
	public synchronized String saveFile(String name, byte[] data) {
		String key = files.size() + 1 + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
		files.put(key, data);
		return root + "/files/" + key;
	}

	public synchronized byte[] file(String key) {
		return files.get(key);
	}
}
