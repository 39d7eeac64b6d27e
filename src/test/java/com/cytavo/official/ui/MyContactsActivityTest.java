/*
 * Tests the contacts screens: new-friend requests, the grouped contact list with its letter index,
 * search and delete, the chat's contact picker, and the experience invitation screen. The server's
 * contacts table is emptied before each test. Each test seeds friendships with contact or friends,
 * then signs in as a chosen uid and builds a screen through open. It drives clicks and polls with
 * waitFor until the screen's fields or the store change. Some tests delete store rows mid-test to
 * check how a screen shows the server's refusal.
 */
package com.cytavo.official.ui;

import static android.os.Looper.getMainLooper;
import static com.cytavo.official.ui.CytavoLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.Friend;
import com.cytavo.official.bean.User;
import com.cytavo.official.bean.WorkAndEdu;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.util.UserSession;
import com.cytavo.official.widget.RightCharacterListView;
import com.cytavo.server.StandIn;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Contacts, friend requests, the contact picker and invitations; each test sets its own friends. */
@RunWith(RobolectricTestRunner.class)
public class MyContactsActivityTest {

	private StandIn server;

	@Before
	public void startServer() throws Exception {
		// A fresh server per test; only its contacts table is cleared below.
		server = StandIn.startForApp();
		synchronized (server.store) {
			while (server.store.table("contacts").size() > 0) {
				server.store.table("contacts").remove(0);
			}
		}
	}

	@After
	public void signOut() {
		// The static session set by open is cleared so the next test starts signed out.
		UserSession.currentUser = null;
		CytavoApp.token = null;
	}

	/** New friends, opened as the push receiver does: accept, ignore, a withdrawn one refused. */
	@Test
	public void requestsAreAcceptedOrIgnored() throws Exception {
		// Three pending (status 0) requests to 1003. Each later contact row gets a larger
		// createDate, and the rows are checked in reverse order of creation: row 0 is 1901, row 1
		// is 1002, row 2 is 1001.
		contact(1001, 1003, 0);
		contact(1002, 1003, 0);
		contact(1901, 1003, 0);
		MyContactsNewActivity screen = open(1003, MyContactsNewActivity.class, new Intent());
		waitFor(() -> screen.friendList.size() == 3);
		ListView list = (ListView) screen.findViewById(R.id.list_view);
		assertEquals("Li Wei", text(list.getAdapter().getView(2, null, list), R.id.name));
		list.getAdapter().getView(2, null, list).findViewById(R.id.accept_btn).performClick();
		// handleStatus 1 marks the accepted request; accepting writes status 1 to both directions
		// of the pair.
		waitFor(() -> screen.friendList.get(2).handleStatus == 1);
		assertEquals("已接受", text(list.getAdapter().getView(2, null, list), R.id.handleStatusText));
		assertEquals(1, find(1003, 1001).get("status").getAsInt());
		assertEquals(1, find(1001, 1003).get("status").getAsInt());

		// Ignoring deletes the requester's row rather than marking it.
		list.getAdapter().getView(1, null, list).findViewById(R.id.refuse_btn).performClick();
		waitFor(() -> find(1002, 1003) == null);

		// The request is deleted from the store behind the screen, so the following accept is
		// refused with the server's message and the row stays at handleStatus 0.
		remove(1901, 1003);
		list.getAdapter().getView(0, null, list).findViewById(R.id.accept_btn).performClick();
		waitFor(() -> "no such request".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, screen.friendList.get(0).handleStatus);
	}

	/** The first load of new friends fails: a tap on the error view asks for them again. */
	@Test
	public void aFailedFirstLoadOfRequestsIsRetriedFromTheErrorView() throws Exception {
		contact(1001, 1003, 0);
		String url = ApiConfig.unhandleFriendsUrl;
		// Points the request list at a local port the test expects to refuse connections, so the
		// first load fails and shows the error view.
		ApiConfig.unhandleFriendsUrl = "http://127.0.0.1:1/friend/unhandle/list";
		try {
			MyContactsNewActivity screen = open(1003, MyContactsNewActivity.class, new Intent());
			waitFor(() -> screen.errorLayout.getVisibility() == View.VISIBLE);
			// Restored before the retry so the tap on the error view reaches the working endpoint;
			// finally restores it again in case a wait fails first.
			ApiConfig.unhandleFriendsUrl = url;
			screen.errorLayout.performClick();
			waitFor(() -> screen.friendList.size() == 1);
		} finally {
			ApiConfig.unhandleFriendsUrl = url;
		}
	}

	/** Contacts from the me tab: letter groups, a touch on the index, search, delete; one already gone refused. */
	@Test
	public void friendsAreGroupedSearchedAndDeleted() throws Exception {
		// User 1002 gets three two-way friendships, one in each of the letter groups C, L and Z.
		friends(1002, 1001, 1901, 1903);
		MyContactsActivity screen = open(1002, MyContactsActivity.class, new Intent());
		waitFor(() -> screen.groupNames.size() == 3);
		assertEquals(Arrays.asList("C", "L", "Z"), screen.groupNames);
		RightCharacterListView letters = (RightCharacterListView) screen.findViewById(R.id.contacts_letters);
		// The y is 25/27 of the strip's height plus one pixel, with integer division first: for a
		// 270-pixel strip it is 10 * 25 + 1 = 251. The test expects that point to select the Z
		// entry.
		letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, letters.getHeight() / 27 * 25 + 1, 0));
		// Runs the posted main-looper work so the overlay text and the selection are updated
		// before they are read.
		shadowOf(getMainLooper()).idle();
		assertEquals("Z", screen.overlayText.getText().toString());
		// In flat positions C title 0, its contact 1, L title 2, its contact 3, so the Z title is
		// at 4.
		assertEquals(4, screen.friendListView.getSelectedItemPosition());

		screen.findViewById(R.id.contacts_search).performClick();
		MyContactsSearchActivity search = Robolectric.buildActivity(MyContactsSearchActivity.class,
				shadowOf(screen).getNextStartedActivity()).setup().get();
		((EditText) search.findViewById(R.id.contacts_search_edit)).setText("zhao");
		((ListView) search.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
		// The search result opens a profile page whose URL ends with the found friend's uid.
		assertEquals("http://m.careers.example/profile/1903", shadowOf(search).getNextStartedActivity().getStringExtra("url"));

		// Invokes the swipe-menu handler directly as a delete on the first contact, then confirms
		// with the dialog's ok button.
		new SwipeMenuItemClickHandler(screen).onMenuItemClick(0, 0, null, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
		waitFor(() -> screen.groupNames.size() == 2);
		assertNull(find(1002, 1901));
		// Deleting a friend removes both directions of the friendship from the store.
		assertNull(find(1901, 1002));

		// Both rows of the 1001 friendship are removed from the store first, so the next delete on
		// the first remaining contact is refused with the server's message.
		remove(1002, 1001);
		remove(1001, 1002);
		new SwipeMenuItemClickHandler(screen).onMenuItemClick(0, 0, null, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
		waitFor(() -> "not friends".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The chat's contact picker: a row or a search result answers; an unknown name finds none. */
	@Test
	public void aContactIsPickedFromTheListOrTheSearch() throws Exception {
		friends(1002, 1001, 1901);
		MyContactsSelectActivity select = open(1002, MyContactsSelectActivity.class, new Intent());
		waitFor(() -> select.groupTitles.size() == 2);
		select.listView.performItemClick(null, 3, 0); // C, Chen Jie, L, Li Wei
		// Picking a contact sets RESULT_OK with that friend in the result intent's friend extra.
		assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
		assertEquals(1001, ((Friend) shadowOf(select).getResultIntent().getSerializableExtra("friend")).uid);

		// A second picker tests the search route; open signs in as 1002 again and builds a new
		// activity.
		MyContactsSelectActivity again = open(1002, MyContactsSelectActivity.class, new Intent());
		waitFor(() -> again.groupTitles.size() == 2);
		again.findViewById(R.id.contacts_search).performClick();
		// The search is started for a result, so its intent is kept to send the search's answer
		// back to the picker.
		ShadowActivity.IntentForResult opened = shadowOf(again).getNextStartedActivityForResult();
		MyContactsSearchSelectActivity search = Robolectric.buildActivity(MyContactsSearchSelectActivity.class,
				opened.intent).setup().get();
		EditText edit = (EditText) search.findViewById(R.id.contacts_search_edit);
		edit.setText("nobody");
		// The no-result view is checked right after setText, with no wait.
		assertEquals(View.VISIBLE, search.findViewById(R.id.contacts_no_result).getVisibility());
		edit.setText("chen");
		((ListView) search.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
		// Hands the search's result back as an activity result; the picker then passes the chosen
		// friend on as its own result.
		shadowOf(again).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
		assertEquals(1901, ((Friend) shadowOf(again).getResultIntent().getSerializableExtra("friend")).uid);
	}

	/** Invite, opened from the share board of the experience: 2 from the list, 1 from the search. */
	@Test
	public void chosenFriendsAreInvitedToAppraiseTheExperience() throws Exception {
		friends(1001, 1002, 1901, 1903);
		WorkAndEdu exp = new WorkAndEdu();
		// Experience 2 is the one the invitations are recorded against in invitees below.
		exp.id = 2;
		JingLiDetailUI detail = open(1001, JingLiDetailUI.class, new Intent().putExtra("WorkAndEdu", exp));
		detail.findViewById(R.id.tv_invite).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// The first choice in the share board's list starts the invite screen, which is then built
		// from that intent.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog().getListView()).performItemClick(0);
		MyContactsInviteActivity screen = Robolectric.buildActivity(MyContactsInviteActivity.class,
				shadowOf(detail).getNextStartedActivity()).setup().get();
		waitFor(() -> !screen.groupNames.isEmpty());
		pick(screen, 1); // C, Chen Jie, W, Wang Fang, Z, Zhao Lei
		pick(screen, 3);
		((EditText) screen.findViewById(R.id.contacts_search_edit)).setText("zhao");
		ListView results = screen.mPullToRefreshListView.getRefreshableView();
		// Picks the search's first result, 1903, then leaves search mode with the cancel control.
		results.performItemClick(screen.searchAdapter.getView(0, null, results), 0, 0);
		screen.findViewById(R.id.invite_cancel_search).performClick();
		assertEquals("邀请(3)", screen.inviteButton.getText().toString());
		assertEquals(3, screen.selectedContainer.getChildCount());
		screen.inviteButton.performClick();
		waitFor(() -> screen.isFinishing());
		// Invitees are stored in the order they were picked: the two list picks, then the search
		// pick.
		assertEquals("[1901, 1002, 1903]", invitees(2).toString());
	}

	/** An experience that isn't the user's is refused with the server's message. */
	@Test
	public void anInvitationForAnUnknownExperienceIsRefused() throws Exception {
		friends(1001, 1002);
		// Experience 999 is not one of user 1001's, so the server refuses the invitation.
		MyContactsInviteActivity screen = openInvite(999);
		pick(screen, 1);
		screen.inviteButton.performClick();
		// the loading dialog shows first, then the server's message
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg) != null);
		assertEquals("no such experience！", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg), 0));
		// The refused screen stays open, and no invitation rows exist for 999.
		assertFalse(screen.isFinishing());
		assertEquals(0, invitees(999).size());
	}

	// --- helpers

	private <T extends Activity> T open(int uid, Class<T> screen, Intent intent) {
		// Signs in as uid before building the screen; setClass replaces any component already on
		// the passed intent.
		User user = new User();
		user.setUserId(String.valueOf(uid));
		user.setT(server.store.issueTicket(uid));
		UserSession.currentUser = user;
		CytavoApp.token = user.getT();
		return Robolectric.buildActivity(screen, intent.setClass(CytavoApp.getInstance(), screen)).setup().get();
	}

	private MyContactsInviteActivity openInvite(int expId) throws Exception {
		MyContactsInviteActivity screen = open(1001, MyContactsInviteActivity.class,
				new Intent().putExtra("expId", expId).putExtra("tepType", 2));
		// The invite screen's contacts load asynchronously, so its group names are waited for
		// before any pick.
		waitFor(() -> !screen.groupNames.isEmpty());
		return screen;
	}

	/** Taps the invite list's contact at flat position (each group's title, then one contact). */
	private static void pick(MyContactsInviteActivity screen, int position) {
		// position / 2 gives the group because each group here holds exactly one contact after its
		// title: position 1 is group 0, position 3 is group 1.
		View row = screen.groupAdapter.getChildView(position / 2, 0, true, null, screen.contactListView);
		screen.contactListView.performItemClick(row, position, 0);
	}

	private static String text(View view, int id) {
		// An id of 0 reads the given view itself rather than a child.
		return ((TextView) (id == 0 ? view : view.findViewById(id))).getText().toString();
	}

	private void friends(int uid, int... others) {
		for (int other : others) {
			// A friendship is two rows, one for each direction, both with status 1.
			contact(uid, other, 1);
			contact(other, uid, 1);
		}
	}

	private void contact(int uid, int friendUid, int status) {
		synchronized (server.store) {
			JsonObject row = new JsonObject();
			// Ids come from the store's counter, and createDate grows with the id, so rows seeded
			// later carry larger createDates.
			row.addProperty("id", server.store.nextId("contacts"));
			row.addProperty("uid", uid);
			row.addProperty("friendUid", friendUid);
			row.addProperty("status", status);
			row.addProperty("createDate", 1764000000000L + row.get("id").getAsInt());
			server.store.table("contacts").add(row);
		}
	}

	private void remove(int uid, int friendUid) {
		synchronized (server.store) {
			// Holds the same lock that find takes again; Java monitors are reentrant, so the
			// nested lock does not block.
			server.store.table("contacts").remove(find(uid, friendUid));
		}
	}

	private JsonObject find(int uid, int friendUid) {
		synchronized (server.store) {
			for (JsonElement e : server.store.table("contacts")) {
				JsonObject row = e.getAsJsonObject();
				// Matches one direction only; the reverse pair is a separate row.
				if (row.get("uid").getAsInt() == uid && row.get("friendUid").getAsInt() == friendUid) {
					return row;
				}
			}
			// Null means no row for that pair, which the tests use to check that a deletion
			// happened.
			return null;
		}
	}

	private List<Integer> invitees(int expId) {
		List<Integer> uids = new ArrayList<Integer>();
		synchronized (server.store) {
			// Collects the toUid values for one experience in table order.
			server.store.table("appraiseInvites").forEach(e -> {
				// the share board's own invitation (no toUid) is not one of them
				if (e.getAsJsonObject().get("expId").getAsInt() == expId && e.getAsJsonObject().has("toUid")) {
					uids.add(e.getAsJsonObject().get("toUid").getAsInt());
				}
			});
		}
		return uids;
	}
}
