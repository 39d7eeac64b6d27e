/*
 * Checks that the visitor list, opened with no extras, loads the signed-in user's visitors with
 * the newest first, marks every stored visit as seen on the server, and that tapping a row starts
 * the profile web view for that visitor. The test signs in by setting the static session and
 * token, then runs the main looper until both visitors have arrived.
 */
package com.cytavo.official.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.User;
import com.cytavo.official.util.UserSession;
import com.cytavo.server.StandIn;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyVisitorActivityTest {

	@After
	public void signOut() {
		// Clears the static session and token so this signed-in user does not carry over into the
		// next test in the same JVM.
		UserSession.currentUser = null;
		CytavoApp.token = null;
	}

	/**
	 * 1902 opens the visitors as the messages tab does (no extras): newest first, then marked
	 * seen on the server; a row opens the visitor's profile.
	 */
	@Test
	public void theVisitorsShowNewestFirstAndOpenTheirProfiles() throws Exception {
		StandIn server = StandIn.startForApp();
		User user = new User();
		user.setUserId("1902");
		// The ticket comes from the server's store, and putting it both on the user and in
		// CytavoApp.token is what a sign-in leaves behind.
		user.setT(server.store.issueTicket(1902));
		UserSession.currentUser = user;
		CytavoApp.token = user.getT();
		MyVisitorActivity screen = Robolectric.buildActivity(MyVisitorActivity.class,
				new Intent(CytavoApp.getInstance(), MyVisitorActivity.class)).setup().get();
		// The list fills from a server answer, so this polls for up to 30 s: each round sleeps 20
		// ms, then runs main-looper tasks due within 100 ms of shadow time.
		long end = System.currentTimeMillis() + 30000;
		while (screen.visitors.size() < 2) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		ListView list = (ListView) screen.findViewById(R.id.list_view);
		// Builds row 0 straight from the adapter, so the check does not depend on the ListView
		// having laid out its children.
		TextView name = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.name);
		assertEquals("Li Wei", name.getText().toString());
		assertEquals("Zhao Lei", screen.visitors.get(1).name);
		for (JsonElement visit : server.store.table("visitors")) {
			assertEquals(1, visit.getAsJsonObject().get("seen").getAsInt());
		}

		// Position 1 is the second, older visitor, so the started intent must carry that visitor's
		// profile url.
		list.performItemClick(null, 1, 0);
		Intent profile = shadowOf(screen).getNextStartedActivity();
		assertEquals(ProfileWebViewActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals("http://m.jobsite.example/profile/1903", profile.getStringExtra("url"));
	}
}
