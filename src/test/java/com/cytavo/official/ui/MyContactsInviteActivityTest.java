package com.cytavo.official.ui;

import static com.cytavo.official.ui.CytavoLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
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
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MyContactsInviteActivityTest {

	private StandIn server;

	/** 1001's friends: 1002 (seed), 1901 and 1903. */
	@Before
	public void signIn() throws Exception {
		server = StandIn.startForApp();
		synchronized (server.store) {
			boolean added = MyContactsNewActivityTest.find(server, 1001, 1901) != null;
			for (int uid = 1901; uid <= 1903 && !added; uid += 2) {
				JsonObject row = new JsonObject();
				row.addProperty("id", 80000 + uid);
				row.addProperty("uid", 1001);
				row.addProperty("friendUid", uid);
				row.addProperty("status", 1);
				row.addProperty("createDate", 1764000000000L);
				server.store.table("contacts").add(row);
			}
		}
		User user = new User();
		user.setUserId("1001");
		user.setT(server.store.issueTicket(1001));
		UserSession.currentUser = user;
		CytavoApp.token = user.getT();
	}

	@After
	public void signOut() {
		UserSession.currentUser = null;
		CytavoApp.token = null;
	}

	/**
	 * Opened as the experience's share panel does (expId, tepType): two friends chosen from the
	 * list and one from the search line up above the button; inviting records them on the server.
	 */
	@Test
	public void chosenFriendsAreInvitedToAppraiseTheExperience() throws Exception {
		final MyContactsInviteActivity screen = open(2);
		// C, Chen Jie, W, Wang Fang, Z, Zhao Lei
		pick(screen, 1);
		pick(screen, 3);
		EditText search = (EditText) screen.findViewById(R.id.contacts_search_edit);
		search.setText("zhao");
		assertEquals(1, screen.searchResults.size());
		ListView results = (ListView) screen.mPullToRefreshListView.getRefreshableView();
		results.performItemClick(screen.searchAdapter.getView(0, null, results), 0, 0);
		screen.findViewById(R.id.invite_cancel_search).performClick();
		assertEquals(View.VISIBLE, screen.contactListView.getVisibility());
		assertEquals("邀请(3)", screen.inviteButton.getText().toString());
		assertEquals(3, screen.selectedContainer.getChildCount());

		screen.inviteButton.performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.isFinishing();
			}
		});
		assertEquals("[1901, 1002, 1903]", invitees(2).toString());
	}

	/** An experience that isn't the user's is refused with the server's message. */
	@Test
	public void anUnknownExperienceIsRefused() throws Exception {
		final MyContactsInviteActivity screen = open(999);
		pick(screen, 1);
		screen.inviteButton.performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
			}
		});
		assertEquals("no such experience！",
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());
		assertFalse(screen.isFinishing());
		assertEquals(0, invitees(999).size());
	}

	private MyContactsInviteActivity open(int expId) throws Exception {
		Intent intent = new Intent(CytavoApp.getInstance(), MyContactsInviteActivity.class);
		intent.putExtra("expId", expId);
		intent.putExtra("tepType", 2);
		final MyContactsInviteActivity screen = Robolectric.buildActivity(MyContactsInviteActivity.class, intent).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.groupNames.size() == 3;
			}
		});
		return screen;
	}

	/** Taps the contact row at flat position (after its group's title). */
	private static void pick(MyContactsInviteActivity screen, int position) {
		int group = position / 2;
		View row = screen.groupAdapter.getChildView(group, 0, true, null, screen.contactListView);
		screen.contactListView.performItemClick(row, position, 0);
	}

	private List<Integer> invitees(int expId) {
		List<Integer> uids = new ArrayList<Integer>();
		synchronized (server.store) {
			for (JsonElement e : server.store.table("appraiseInvites")) {
				if (e.getAsJsonObject().get("expId").getAsInt() == expId) {
					uids.add(e.getAsJsonObject().get("toUid").getAsInt());
				}
			}
		}
		return uids;
	}
}
