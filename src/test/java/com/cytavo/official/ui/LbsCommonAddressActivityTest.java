/*
 * Covers two location flows. The first signs in user 1002 by hand and opens
 * LbsCommonAddressActivity for a city, then types a keyword and idles the main looper so the one
 * result appears. It picks and confirms that result, then checks the result intent and the saved
 * commonAddresses row; a second instance lists the saved address, and deleting it empties both the
 * list and the server. The second flow sets CytavoApp's static location fields, opens
 * JobLocateMapActivity and checks that navigating starts a VIEW intent to the map web site with
 * origin and destination in the query.
 */
package com.cytavo.official.ui;

import static com.cytavo.official.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.User;
import com.cytavo.official.util.UserSession;
import com.cytavo.server.StandIn;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class LbsCommonAddressActivityTest {

	/**
	 * Clears the static session and token after each test; the navigation test never signs in, so
	 * this only matters for the first.
	 */
	@After
	public void signOut() {
		UserSession.currentUser = null;
		CytavoApp.token = null;
	}

	/** A place found by keyword in the city is kept as a common address and chosen; then deleted. */
	@Test
	public void aSearchedPlaceIsChosenAndKeptAsACommonAddress() throws Exception {
		final StandIn server = StandIn.startForApp();
		User user = new User();
		user.setUserId("1002");
		user.setT(server.store.issueTicket(1002));
		UserSession.currentUser = user;
		CytavoApp.token = user.getT();

		Intent open = new Intent(CytavoApp.getInstance(), LbsCommonAddressActivity.class);
		open.putExtra("cityName", "北京");
		LbsCommonAddressActivity screen = Robolectric.buildActivity(LbsCommonAddressActivity.class, open).setup().get();
		((EditText) screen.findViewById(R.id.address_search)).setText("软件园");
		// Idling the main looper runs the tasks posted when the text changed, so the results list
		// is filled before it is asserted.
		shadowOf(Looper.getMainLooper()).idle();
		ListView results = (ListView) screen.findViewById(R.id.address_results);
		assertEquals(1, results.getCount());
		assertEquals("中关村软件园", ((TextView) results.getAdapter().getView(0, null, results)
				.findViewById(R.id.tv_name)).getText().toString());

		shadowOf(results).performItemClick(0);
		Dialog confirm = ShadowDialog.getLatestDialog();
		// Confirming sets RESULT_OK with the place's name, latitude and city. The address is saved
		// asynchronously, so the server row is then waited for.
		confirm.findViewById(R.id.tv_ok).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		Intent chosen = shadowOf(screen).getResultIntent();
		assertEquals("中关村软件园", chosen.getStringExtra("name"));
		assertEquals(40.0436, chosen.getDoubleExtra("lat", 0), 1e-6);
		assertEquals("北京", chosen.getStringExtra("cityName"));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return address(server, 1002) != null;
			}
		});

		// The same intent is reused; the new instance loads the common list from the server, which
		// is why it waits for one entry.
		LbsCommonAddressActivity again = Robolectric.buildActivity(LbsCommonAddressActivity.class, open).setup().get();
		final ListView common = (ListView) again.findViewById(R.id.address_common_list);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return common.getCount() == 1;
			}
		});
		// The delete icon is clicked on a freshly built row view; after confirming, the adapter
		// must empty and the server row must be gone.
		common.getAdapter().getView(0, null, common).findViewById(R.id.img_del).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return common.getAdapter().getCount() == 0;
			}
		});
		assertNull(address(server, 1002));
	}

	/** Without the map app, navigation opens the route on the map web site. */
	@Test
	public void navigatingToAJobOpensTheRouteFromHere() {
		// As the query assertions show, the route origin is built from altitude, accuracy and
		// street in that order, giving latlng:39.9834,116.3162 with the street as its name.
		CytavoApp.altitude = 39.9834;
		CytavoApp.accuracy = 116.3162;
		CytavoApp.street = "中关村大街";
		Intent open = new Intent(CytavoApp.getInstance(), JobLocateMapActivity.class);
		open.putExtra("key_lat", 39.9105);
		open.putExtra("key_lon", 116.3735);
		open.putExtra("key_addr", "西单北大街131号");
		open.putExtra("key_cityname", "北京");
		JobLocateMapActivity map = Robolectric.buildActivity(JobLocateMapActivity.class, open).setup().get();
		assertEquals("西单北大街131号", ((TextView) map.findViewById(R.id.map_address)).getText().toString());

		map.findViewById(R.id.map_navigate).performClick();
		Intent route = shadowOf(map).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, route.getAction());
		Uri uri = route.getData();
		assertEquals("api.map.baidu.com", uri.getHost());
		String query = uri.getQuery();
		// The query is passed as the failure message, so a mismatch prints the full query.
		assertTrue(query, query.contains("origin=latlng:39.9834,116.3162|name:中关村大街"));
		assertTrue(query, query.contains("destination=latlng:39.9105,116.3735|name:西单北大街131号"));
	}

	/**
	 * Returns the first commonAddresses row for the uid, or null when there is none, scanning
	 * under the store lock.
	 */
	private static JsonObject address(StandIn server, int uid) {
		synchronized (server.store) {
			for (JsonElement e : server.store.table("commonAddresses")) {
				if (((JsonObject) e).get("uid").getAsInt() == uid) {
					return (JsonObject) e;
				}
			}
			return null;
		}
	}
}
