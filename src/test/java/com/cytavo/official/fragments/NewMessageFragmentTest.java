/*
 * Robolectric tests for the message tab of the main activity. Each test signs a uid in against a
 * StandIn server, builds the main activity and the IMService it starts, and switches to the
 * message tab. Partner messages are written straight into the server store's "messages" table, and
 * waitFor blocks until the IMService poll and the fragment's reload show them. Rows are read
 * through the list adapter, shifted past the header views that hold the entry rows. The @Before
 * hook wakes EventBus's main-thread poster; @After destroys the activity, then the service, then
 * closes the store with a callback that wakes the poster again.
 */
package com.cytavo.official.fragments;

import static com.cytavo.official.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.TestSession;
import com.cytavo.official.bean.User;
import com.cytavo.official.cache.im.model.ConversationBean;
import com.cytavo.official.cache.im.model.MConversation;
import com.cytavo.official.cache.im.model.MMessage;
import com.cytavo.official.cache.im.model.MText;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.database.UserTypeManager;
import com.cytavo.official.service.IMService;
import com.cytavo.official.ui.ApplyBackListActivity;
import com.cytavo.official.ui.ApplyBackListStudentActivity;
import com.cytavo.official.ui.DashanActivityNew;
import com.cytavo.official.ui.InviteActivityNew;
import com.cytavo.official.ui.MyVisitorActivity;
import com.cytavo.official.ui.NewCytavoOfficialMainActivity;
import com.cytavo.official.ui.NewPrivateMessageChatUI;
import com.cytavo.official.util.UserSession;
import com.cytavo.server.StandIn;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewMessageFragmentTest {

	/**
	 * Started by openTab unless the test has already started it to seed messages before sign-in;
	 * serverMessage and repliesOf read and write its store.
	 */
	private StandIn server;
	/**
	 * The IMService built from the service intent the main activity started; signOut raises its
	 * polling flag before destroying it.
	 */
	private ServiceController<IMService> im;
	/**
	 * Set by open(); signOut needs it to pause, stop and destroy the activity, and the batch-reply
	 * test clicks its radio buttons through it.
	 */
	private ActivityController<NewCytavoOfficialMainActivity> main;

	/**
	 * Robolectric empties the main looper between tests, while EventBus's main-thread poster may
	 * still count on a message it sent there: wake it, or no event from another thread arrives.
	 */
	@Before
	public void wakeEventBus() throws Exception {
		// The poster field is private, so it is read by reflection from the default bus instance.
		Field poster = EventBus.class.getDeclaredField("mainThreadPoster");
		poster.setAccessible(true);
		((Handler) poster.get(EventBus.getDefault())).sendEmptyMessage(0);
		// Idling the main looper handles the queued message now, before the test body runs.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@After
	public void signOut() throws Exception {
		// Null when the test failed before open() ran.
		if (main != null) {
			main.pause().stop().destroy();
		}
		// Null when the test never signed in, as in the entry-row and badge tests, which build no
		// IMService.
		if (im != null) {
			// The flag is raised before destroy, so a poll still scheduled sees polling paused.
			im.get().pollingPaused = true;
			im.destroy();
		}
		// The callback reruns wakeEventBus.
		TestSession.closeStore(() -> {
			wakeEventBus();
			return null;
		});
		// Clearing the static session and token keeps the next test from starting signed in as
		// this test's uid.
		UserSession.currentUser = null;
		CytavoApp.token = null;
	}

	/**
	 * 1901 signs in; IMService polls the chats (with 1902 and 1903) into the store, and the
	 * message tab lists them newest first. A message that arrives later moves its chat to the top
	 * with an unread badge; one stored without an arrival event shows after a pull.
	 */
	@Test
	public void theTabListsThePolledConversationsAndFollowsNewMessages() throws Exception {
		// Started here rather than in openTab, so 1903's message is in the server store before
		// IMService's first poll.
		server = StandIn.startForApp();
		// Only 1903's message is added, yet two chats are awaited, so the chat with 1902 is
		// already in the server's store.
		serverMessage(1903, 1901, "Could you send your portfolio?");
		final NewMessageFragment tab = openTab(1901);
		// the partners' names come from the server's profiles
		waitFor(() -> tab.conversations.size() == 2 && tab.conversations.get(1).toUserInfo != null
				&& tab.conversations.get(0).toUserInfo != null);
		// The message just added is the newest, so 1903's chat sorts first.
		assertEquals(1903, tab.conversations.get(0).to);
		assertEquals("Zhao Lei", rowText(tab, 0, R.id.item_message_notification_title));
		assertEquals("Could you send your portfolio?", rowText(tab, 0, R.id.item_message_notification_content));
		assertEquals("Liu Yang", rowText(tab, 1, R.id.item_message_notification_title));
		// Totals are snapshotted so later asserts are relative and do not depend on how many
		// unread messages the server starts with.
		final int unread = tab.unreadTotal;
		int liuYangUnread = tab.conversations.get(1).count;

		// This one arrives while the tab is open; the wait ends when it lifts 1902's chat to the
		// top.
		serverMessage(1902, 1901, "See you on Thursday");
		waitFor(() -> tab.conversations.get(0).to == 1902);
		// The badge is the earlier count plus one: a chat with 2 unread shows "3".
		assertEquals(String.valueOf(liuYangUnread + 1), rowText(tab, 0, R.id.has_bubble_count));
		// The title carries the unread total, e.g. 4 before becomes "Messages(5)".
		assertEquals("Messages(" + (unread + 1) + ")", title(tab));

		// Written to the local store only, with no arrival event, so only the pull-down makes the
		// list reload it; textMessage dates it a second ahead so it sorts first.
		MMessage local = textMessage(1903, 1901, "Stored while the list was open");
		// Kept unread, so after the pull the title total is two above the snapshot.
		local.readStatus = 0;
		tab.managerDao.insertOrReplace(local, 1);
		pullDown(tab);
		waitFor(() -> tab.conversations.get(0).to == 1903);
		assertEquals("Stored while the list was open", rowText(tab, 0, R.id.item_message_notification_content));
		assertEquals("Messages(" + (unread + 2) + ")", title(tab));
	}

	/**
	 * Tapping a chat opens it with the partner's uid; its unread count leaves the total at once.
	 */
	@Test
	public void openingAConversationStartsTheChatWithThePartner() throws Exception {
		final NewMessageFragment tab = openTab(1901);
		waitFor(() -> tab.conversations.size() == 2);
		final int unread = tab.unreadTotal;
		serverMessage(1903, 1901, "Can you come on Monday?");
		// Waits until the polled message has raised the total by one.
		waitFor(() -> tab.unreadTotal == unread + 1);

		assertEquals(1903, tab.conversations.get(0).to);
		int zhaoLeiUnread = tab.conversations.get(0).count;
		assertTrue(zhaoLeiUnread > 0);
		// Item positions count the header views, so the first chat is at getHeaderViewsCount().
		tab.listView.performItemClick(row(tab, 0), tab.listView.getHeaderViewsCount(), 0);
		Intent chat = shadowOf(tab.getActivity()).getNextStartedActivity();
		assertEquals(NewPrivateMessageChatUI.class.getName(), chat.getComponent().getClassName());
		assertEquals(1903, chat.getIntExtra("uid", 0));
		// Example: 4 unread before, 5 after the new message; if Zhao Lei's chat held 2, the total
		// drops to 3 right on the tap.
		assertEquals(unread + 1 - zhaoLeiUnread, tab.unreadTotal);
		assertEquals(View.GONE, row(tab, 0).findViewById(R.id.has_bubble_count).getVisibility());

		// The chat opens; the store's count is cleared too, so a reload keeps the badge away.
		Robolectric.buildActivity(NewPrivateMessageChatUI.class, chat).setup().pause().stop().destroy();
		// The chat screen built and torn down just above clears the stored count; the wait covers
		// it being written off the main thread.
		waitFor(() -> stored(tab, "1901_1903").count == 0);
		// Kept by reference so the next wait can tell when the pull has replaced the list's beans.
		final ConversationBean tapped = tab.conversations.get(0);
		pullDown(tab);
		waitFor(() -> tab.conversations.get(0) != tapped);
		assertEquals(View.GONE, row(tab, 0).findViewById(R.id.has_bubble_count).getVisibility());
		assertEquals(unread + 1 - zhaoLeiUnread, tab.unreadTotal);
	}

	/**
	 * Pinning the older chat puts it first and keeps the pin in the store; deleting it, after
	 * the confirmation, removes it from the list and from the store.
	 */
	@Test
	public void aConversationIsPinnedThenDeleted() throws Exception {
		final NewMessageFragment tab = openTab(1901);
		// Both chats end with the partner's message, so the batch reply dialog appears; it is
		// dismissed so the long-press menu is the latest dialog.
		waitFor(() -> tab.conversations.size() == 2 && tab.replyDialog != null);
		tab.replyDialog.dismiss();
		final ConversationBean older = tab.conversations.get(1);
		ConversationBean newer = tab.conversations.get(0);

		// Index 1 is the older chat.
		longPress(tab, 1);
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Pin to top", menu.getListView().getAdapter().getItem(0));
		shadowOf(menu).clickOnItem(0);
		// Pinning moves the older chat above the newer one.
		assertEquals(older, tab.conversations.get(0));
		// setTop is 1 in the stored conversation.
		assertEquals(1, stored(tab, older.conversationId).setTop);

		longPress(tab, 0);
		menu = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Unpin", menu.getListView().getAdapter().getItem(0));
		// Item 1 is delete, which opens a confirmation dialog rather than deleting at once.
		shadowOf(menu).clickOnItem(1);
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.tv_ok).performClick();
		// The list drops the row as soon as tv_ok is clicked; the store delete is awaited below.
		assertEquals(Collections.singletonList(newer), tab.conversations);
		waitFor(() -> stored(tab, older.conversationId) == null);
	}

	/**
	 * Every entry row opens its screen with the extras it needs; a student's feedback row opens
	 * the student list. With no chats (signed out) the empty view shows.
	 */
	@Test
	public void theEntryRowsOpenTheirScreens() {
		// No openTab here: nobody is signed in and no IMService runs, so the chat list is empty.
		NewCytavoOfficialMainActivity main = open();
		main.selectTab("message");
		NewMessageFragment tab = (NewMessageFragment) main.getSupportFragmentManager().findFragmentByTag("message");
		assertEquals(View.VISIBLE, tab.findViewById(R.id.message_empty_content).getVisibility());

		// refresh() follows each setUserType so the tab sees the new type; type 0 sends the
		// feedback row to the student list.
		UserTypeManager.getInstance().setUserType(0);
		UserTypeManager.getInstance().refresh();
		assertOpens(tab, R.id.message_entry_apply_back, ApplyBackListStudentActivity.class, -1);
		UserTypeManager.getInstance().setUserType(1);
		UserTypeManager.getInstance().refresh();
		assertOpens(tab, R.id.message_entry_apply_back, ApplyBackListActivity.class, -1);
		// The three invite rows open one screen and differ only in the currentType extra: 2, 0 and
		// 1.
		assertOpens(tab, R.id.message_entry_job_invite, InviteActivityNew.class, 2);
		assertOpens(tab, R.id.message_entry_campus_invite, InviteActivityNew.class, 0);
		assertOpens(tab, R.id.message_entry_seminar_invite, InviteActivityNew.class, 1);
		assertOpens(tab, R.id.message_entry_interested, DashanActivityNew.class, 1);
		// -1 tells assertOpens to expect an intent without extras.
		assertOpens(tab, R.id.message_entry_visitor, MyVisitorActivity.class, -1);

		// The empty view's button switches the main screen to the "chance" tab.
		tab.findViewById(R.id.message_empty_jump).performClick();
		assertEquals("chance", main.tabHost.getCurrentTabTag());
	}

	/**
	 * The invitation counts show on their rows when the main screen asks the tabs to update.
	 */
	@Test
	public void invitationCountsShowOnTheirRows() {
		NewCytavoOfficialMainActivity main = open();
		main.selectTab("message");
		NewMessageFragment tab = (NewMessageFragment) main.getSupportFragmentManager().findFragmentByTag("message");
		// The count is written to prefs; it reaches the row only when refreshUnreadCount asks the
		// tabs to update.
		AppPrefs.getInstance(main).setInviteTalkUnread(3);
		main.refreshUnreadCount();
		TextView talks = (TextView) tab.findViewById(R.id.message_seminar_invite_badge);
		assertEquals(View.VISIBLE, talks.getVisibility());
		assertEquals("3", talks.getText().toString());
		// No job invite count was set in this test, and its badge stays hidden.
		assertEquals(View.GONE, tab.findViewById(R.id.message_job_invite_badge).getVisibility());
	}

	/**
	 * Both of 1901's chats end with the partner's message, so the server asks for a batch reply.
	 * Sending needs a reply text; the text then goes to the chosen partner only.
	 */
	@Test
	public void aBatchReplyGoesToTheChosenPartners() throws Exception {
		// Both messages are added before sign-in, so each chat ends with the partner's message
		// from the first poll.
		server = StandIn.startForApp();
		serverMessage(1902, 1901, "Are you still there?");
		serverMessage(1903, 1901, "Can you come on Monday?");
		final NewMessageFragment tab = openTab(1901);
		// Both chats are polled in before the tab asks the server (it asks at the first one).
		AppPrefs prefs = AppPrefs.getInstance(tab.context);
		String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
		// With today stored as the chat day the tab does not ask yet, so it cannot ask while only
		// the first chat is loaded.
		prefs.setChatDay(today);
		waitFor(() -> tab.conversations.size() == 2 && tab.conversations.get(0).toUserInfo != null
				&& tab.conversations.get(1).toUserInfo != null);
		// Cleared once both chats and profiles are in, so the next visit to the tab asks.
		prefs.setChatDay("");
		// Leaving the tab and coming back makes it check again, now with both chats loaded.
		main.get().findViewById(R.id.radio_chance).performClick();
		main.get().findViewById(R.id.radio_message).performClick();
		waitFor(() -> tab.replyDialog != null && tab.replyDialog.isShowing());
		Dialog dialog = tab.replyDialog;
		// Showing the dialog stores the chat day again, which limits the offer to once a day.
		assertFalse(AppPrefs.getInstance(tab.context).getChatDay().isEmpty());
		// Both partners start selected.
		assertEquals(2, tab.selectedUserIds.size());
		// A new message from 1903 while the dialog is open: the reply will mark it read.
		serverMessage(1903, 1901, "Are you coming?");
		// Waits until the new message is stored with a nonzero unread count.
		waitFor(() -> stored(tab, "1901_1903").count > 0);

		ViewGroup users = (ViewGroup) dialog.findViewById(R.id.reply_user_container);
		View liuYang = null;
		// Each partner view carries its ConversationBean in tag_second; the loop finds 1902's.
		for (int i = 0; i < users.getChildCount(); i++) {
			if (((ConversationBean) users.getChildAt(i).getTag(R.id.tag_second)).to == 1902) {
				liuYang = users.getChildAt(i);
			}
		}
		// Clicking toggles the partner off; tag_first records the state.
		liuYang.performClick();
		assertEquals("non-select", liuYang.getTag(R.id.tag_first));
		// No reply text chosen yet: nothing is sent.
		dialog.findViewById(R.id.reply_send).performClick();
		assertTrue(dialog.isShowing());

		// Option two supplies the reply text, so the next send goes through and closes the dialog.
		dialog.findViewById(R.id.reply_option_two).performClick();
		dialog.findViewById(R.id.reply_send).performClick();
		assertFalse(dialog.isShowing());
		waitFor(() -> !repliesOf(1901, "Thanks, I am interested. Could you tell me more?").isEmpty());
		// Only 1903 got the text, since 1902 was deselected.
		assertEquals(Collections.singletonList(1903), repliesOf(1901, "Thanks, I am interested. Could you tell me more?"));
		// Replying clears the unread count of 1903's chat in the store.
		waitFor(() -> stored(tab, "1901_1903").count == 0);
	}

	// --- helpers

	private NewMessageFragment openTab(int uid) throws Exception {
		// Reuses the server a test started itself to seed messages first.
		if (server == null) {
			server = StandIn.startForApp();
		}
		User user = new User();
		user.setUserId(String.valueOf(uid));
		// The ticket comes from the server store, so the server accepts the token set on
		// CytavoApp.
		user.setT(server.store.issueTicket(uid));
		UserSession.currentUser = user;
		CytavoApp.token = user.getT();
		// The uid also goes to prefs, in addition to the session.
		AppPrefs.getInstance(CytavoApp.getInstance()).setUid(String.valueOf(uid));
		// The batch reply is offered once a day; tests share the prefs.
		AppPrefs.getInstance(CytavoApp.getInstance()).setChatDay("");

		NewCytavoOfficialMainActivity activity = open();
		// Only create() is called on the service, built from the intent the main activity started.
		im = Robolectric.buildService(IMService.class, shadowOf(activity).getNextStartedService()).create();
		// Clicking the radio button selects the tab; its fragment is then found by the tag
		// "message".
		activity.findViewById(R.id.radio_message).performClick();
		return (NewMessageFragment) activity.getSupportFragmentManager().findFragmentByTag("message");
	}

	private NewCytavoOfficialMainActivity open() {
		main = Robolectric.buildActivity(NewCytavoOfficialMainActivity.class).setup();
		return main.get();
	}

	/**
	 * Writes under the store's lock, the same lock repliesOf and the other store accesses take.
	 */
	private void serverMessage(int from, int to, String text) {
		synchronized (server.store) {
			JsonObject message = new JsonObject();
			// Ids come from nextId("messages"), so each added message gets its own id.
			message.addProperty("id", server.store.nextId("messages"));
			// Type 11 is the same text type textMessage uses.
			message.addProperty("msgType", 11);
			message.addProperty("fromUid", from);
			message.addProperty("toUid", to);
			JsonObject content = new JsonObject();
			content.addProperty("text", text);
			message.add("content", content);
			// Dated now, so a later call sorts after an earlier one.
			message.addProperty("createDate", System.currentTimeMillis());
			server.store.table("messages").add(message);
		}
	}

	/** The partners that got the text from uid, in the server's store. */
	private List<Integer> repliesOf(int uid, String text) {
		// Holds one entry per matching message, in store order, so a partner sent the text twice
		// appears twice.
		List<Integer> receivers = new ArrayList<Integer>();
		synchronized (server.store) {
			for (JsonElement e : server.store.table("messages")) {
				JsonObject m = e.getAsJsonObject();
				if (m.get("fromUid").getAsInt() == uid
						&& text.equals(m.getAsJsonObject("content").get("text").getAsString())) {
					receivers.add(m.get("toUid").getAsInt());
				}
			}
		}
		return receivers;
	}

	/**
	 * Builds a text message for the local store, without the server.
	 */
	private static MMessage textMessage(int from, int to, String text) {
		MText content = new MText();
		content.text = text;
		MMessage message = new MMessage();
		message.fromUid = from;
		message.toUid = to;
		message.msgType = 11;
		message.content = content.toJsonObject();
		// A second in the future, so it sorts ahead of messages polled at about the same moment.
		message.createDate = System.currentTimeMillis() + 1000;
		return message;
	}

	private static MConversation stored(NewMessageFragment tab, String conversationId) {
		// Loads by conversation id such as "1901_1903"; a deleted conversation loads as null.
		return tab.managerDao.getDaoSession().getMConversationDao().load(conversationId);
	}

	/** The view of conversation i (the entry rows are the list's header). */
	private static View row(NewMessageFragment tab, int i) {
		ListView list = tab.listView;
		// A null convertView makes the adapter build a fresh view from the current data on every
		// call.
		return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
	}

	private static String title(NewMessageFragment tab) {
		return ((TextView) tab.findViewById(R.id.message_title)).getText().toString();
	}

	private static String rowText(NewMessageFragment tab, int i, int id) {
		return ((TextView) row(tab, i).findViewById(id)).getText().toString();
	}

	private static void longPress(NewMessageFragment tab, int i) {
		ListView list = tab.listView;
		// Calls the listener directly with the header offset added to the position.
		list.getOnItemLongClickListener().onItemLongClick(list, row(tab, i), i + list.getHeaderViewsCount(), 0);
	}

	private static void pullDown(NewMessageFragment tab) {
		// All events share one timestamp.
		long t = SystemClock.uptimeMillis();
		View view = tab.conversationList;
		// Down at y=10, four moves from 100 to 400 in steps of 100, up at 400: a 390-pixel drag.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		for (int y = 100; y <= 400; y += 100) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 400, 0));
	}

	private static void assertOpens(NewMessageFragment tab, int rowId, Class<?> screen, int currentType) {
		tab.findViewById(rowId).performClick();
		Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
		assertNotNull(intent);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// A negative currentType means the intent must carry no extras at all.
		if (currentType >= 0) {
			assertEquals(currentType, intent.getIntExtra("currentType", -1));
		} else {
			assertNull(intent.getExtras());
		}
	}
}
