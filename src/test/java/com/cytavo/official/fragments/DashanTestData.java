/*
 * Resets and reads the meet-people tables in a StandIn server's store for the list tests. reset
 * empties dashanFeelings, reloads it from a JSON resource on the test classpath and empties
 * dashanRemoved. status finds one row's answer. Both methods hold the store's monitor, so they do
 * not interleave with other code that locks the store.
 */
package com.cytavo.official.fragments;

import com.cytavo.server.StandIn;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;

/**
 * The meet-people tables of the shared server stand-in, put back to their seed for each test.
 */
final class DashanTestData {

	private DashanTestData() {
	}

	/**
	 * The arrays are emptied in place rather than replaced, so the JsonArray objects the store
	 * returned stay the ones it holds. The seed resource must be on the test classpath.
	 */
	static void reset(StandIn server) throws Exception {
		synchronized (server.store) {
			JsonArray feelings = server.store.table("dashanFeelings");
			while (feelings.size() > 0) {
				feelings.remove(0);
			}
			feelings.addAll(new JsonParser().parse(new InputStreamReader(
					DashanTestData.class.getResourceAsStream("/standin-data/dashanFeelings.json"), "UTF-8"))
					.getAsJsonArray());
			JsonArray removed = server.store.table("dashanRemoved");
			while (removed.size() > 0) {
				removed.remove(0);
			}
		}
	}

	/** The status of from's answer to to, or 0. */
	static int status(StandIn server, int from, int to) {
		synchronized (server.store) {
			// Returns the status of the first row matching both from and to. 0 is returned both
			// when no row matches and when a row stores 0.
			for (JsonElement e : server.store.table("dashanFeelings")) {
				JsonObject row = e.getAsJsonObject();
				if (row.get("from").getAsInt() == from && row.get("to").getAsInt() == to) {
					return row.get("status").getAsInt();
				}
			}
			return 0;
		}
	}
}
