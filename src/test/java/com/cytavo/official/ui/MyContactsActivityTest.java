package com.cytavo.official.ui;

import static com.cytavo.official.ui.CytavoLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.User;
import com.cytavo.official.util.UserSession;
import com.cytavo.server.StandIn;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MyContactsActivityTest {

	@After
	public void signOut() {
		UserSession.currentUser = null;
		CytavoApp.token = null;
	}

	/**
	 * 1002 opens the contacts as the me tab does: 1001 (seed) and 1901, 1903 grouped by letter;
	 * the index selects a group, the search finds a friend and opens the profile, the swipe menu
	 * deletes a friend; a friend already gone on the server is refused with its message.
	 */
	@Test
	public void friendsAreGroupedSearchedAndDeleted() throws Exception {
		final StandIn server = StandIn.startForApp();
		synchronized (server.store) {
			for (int uid : new int[] { 1901, 1903 }) {
				server.store.table("contacts").add(contact(1002, uid));
				server.store.table("contacts").add(contact(uid, 1002));
			}
		}
		User user = new User();
		user.setUserId("1002");
		user.setT(server.store.issueTicket(1002));
		UserSession.currentUser = user;
		CytavoApp.token = user.getT();
		final MyContactsActivity screen = Robolectric.buildActivity(MyContactsActivity.class,
				new Intent(CytavoApp.getInstance(), MyContactsActivity.class)).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.groupNames.size() == 3;
			}
		});
		assertEquals(Arrays.asList("C", "L", "Z"), screen.groupNames);
		assertEquals("Li Wei", screen.friendGroups.get(1).get(0).name);
		new CharacterListListener(screen).onCharacterTouched("Z", 0);
		assertEquals("Z", screen.overlayText.getText().toString());
		assertEquals(4, screen.getGroupPosition("Z"));

		screen.findViewById(R.id.contacts_search).performClick();
		Intent intent = shadowOf(screen).getNextStartedActivity();
		MyContactsSearchActivity search = Robolectric.buildActivity(MyContactsSearchActivity.class, intent).setup().get();
		((EditText) search.findViewById(R.id.contacts_search_edit)).setText("zhao");
		assertEquals(1, search.searchResults.size());
		((ListView) search.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
		assertEquals("http://m.careers.example/profile/1903",
				shadowOf(search).getNextStartedActivity().getStringExtra("url"));

		new SwipeMenuItemClickHandler(screen).onMenuItemClick(0, 0, null, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.groupNames.size() == 2;
			}
		});
		assertNull(find(server, 1002, 1901));
		assertNull(find(server, 1901, 1002));

		synchronized (server.store) {
			server.store.table("contacts").remove(find(server, 1002, 1001));
			server.store.table("contacts").remove(find(server, 1001, 1002));
		}
		new SwipeMenuItemClickHandler(screen).onMenuItemClick(0, 0, null, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "not friends".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertEquals("Li Wei", screen.friendGroups.get(0).get(0).name);
	}

	private static JsonObject contact(int uid, int friendUid) {
		JsonObject row = new JsonObject();
		row.addProperty("id", uid * 10000 + friendUid);
		row.addProperty("uid", uid);
		row.addProperty("friendUid", friendUid);
		row.addProperty("status", 1);
		row.addProperty("createDate", System.currentTimeMillis());
		return row;
	}

	private static JsonObject find(StandIn server, int uid, int friendUid) {
		return MyContactsNewActivityTest.find(server, uid, friendUid);
	}
}
