package com.cytavo.official.ui;

import static com.cytavo.official.ui.CytavoLoginTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MyContactsNewActivityTest {

	@After
	public void signOut() {
		UserSession.currentUser = null;
		CytavoApp.token = null;
	}

	/**
	 * 1003 opens the new friends as the push receiver does (no extras): 1001's seed request and a
	 * newer one from 1002. Accepting 1001 makes them friends; ignoring 1002 drops the request; a
	 * request withdrawn meanwhile is refused with the server's message.
	 */
	@Test
	public void requestsAreAcceptedOrIgnored() throws Exception {
		final StandIn server = StandIn.startForApp();
		synchronized (server.store) {
			server.store.table("contacts").add(contact(1002, 1003));
			server.store.table("contacts").add(contact(1901, 1003));
		}
		User user = new User();
		user.setUserId("1003");
		user.setT(server.store.issueTicket(1003));
		UserSession.currentUser = user;
		CytavoApp.token = user.getT();
		final MyContactsNewActivity screen = Robolectric.buildActivity(MyContactsNewActivity.class,
				new Intent(CytavoApp.getInstance(), MyContactsNewActivity.class)).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.friendList.size() == 3;
			}
		});
		ListView list = (ListView) screen.findViewById(R.id.list_view);
		assertEquals("Li Wei", ((TextView) row(list, 2).findViewById(R.id.name)).getText().toString());

		row(list, 2).findViewById(R.id.accept_btn).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.friendList.get(2).handleStatus == 1;
			}
		});
		assertEquals("已接受", ((TextView) row(list, 2).findViewById(R.id.handleStatusText)).getText().toString());
		assertEquals(1, find(server, 1003, 1001).get("status").getAsInt());
		assertEquals(1, find(server, 1001, 1003).get("status").getAsInt());

		final int ignored = screen.friendList.get(1).uid;
		row(list, 1).findViewById(R.id.refuse_btn).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return find(server, ignored, 1003) == null;
			}
		});

		synchronized (server.store) {
			server.store.table("contacts").remove(find(server, screen.friendList.get(0).uid, 1003));
		}
		row(list, 0).findViewById(R.id.accept_btn).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "no such request".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertEquals(0, screen.friendList.get(0).handleStatus);
	}

	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	private static JsonObject contact(int uid, int friendUid) {
		JsonObject row = new JsonObject();
		row.addProperty("id", uid);
		row.addProperty("uid", uid);
		row.addProperty("friendUid", friendUid);
		row.addProperty("status", 0);
		row.addProperty("createDate", System.currentTimeMillis() + uid);
		return row;
	}

	static JsonObject find(StandIn server, int uid, int friendUid) {
		synchronized (server.store) {
			for (JsonElement e : server.store.table("contacts")) {
				JsonObject row = e.getAsJsonObject();
				if (row.get("uid").getAsInt() == uid && row.get("friendUid").getAsInt() == friendUid) {
					return row;
				}
			}
			return null;
		}
	}
}
