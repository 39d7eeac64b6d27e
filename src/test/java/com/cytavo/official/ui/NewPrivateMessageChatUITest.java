package com.cytavo.official.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.TestSession;
import com.cytavo.official.bean.MySubJobResponseBean;
import com.cytavo.official.bean.User;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.service.IMService;
import com.cytavo.official.util.UserSession;
import com.cytavo.official.widget.CustomListDialog;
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

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class NewPrivateMessageChatUITest {

	private StandIn server;
	private ServiceController<IMService> im;
	private ActivityController<NewPrivateMessageChatUI> controller;

	/** Wakes EventBus's main-thread poster, which Robolectric's looper reset may leave asleep. */
	@Before
	public void wakeEventBus() throws Exception {
		Field poster = EventBus.class.getDeclaredField("mainThreadPoster");
		poster.setAccessible(true);
		((Handler) poster.get(EventBus.getDefault())).sendEmptyMessage(0);
		shadowOf(Looper.getMainLooper()).idle();
		server = StandIn.startForApp();
	}

	@After
	public void signOut() throws Exception {
		controller.pause().stop().destroy();
		// as sign-out does, so an answer still coming schedules no further poll
		im.get().pollingPaused = true;
		im.destroy();
		TestSession.closeStore(() -> {
			wakeEventBus();
			return null;
		});
		UserSession.currentUser = null;
		CytavoApp.token = null;
	}

	/**
	 * 1901 opens the chat with 1903 as the messages tab does: the history shows, a typed text
	 * reaches the server and shows as sent, and 1903's answer arrives in the open chat.
	 */
	@Test
	public void aTextIsSentAndTheAnswerArrives() throws Exception {
		final NewPrivateMessageChatUI chat = open(1901, 1903);
		// the history and the partner's name come by two requests
		waitFor(() -> chat.messages.size() == 1
				&& ((TextView) chat.findViewById(R.id.chat_title)).getText().length() > 0);
		assertEquals("We liked your resume.", rowText(chat, 0));
		assertEquals("Zhao Lei", ((TextView) chat.findViewById(R.id.chat_title)).getText().toString());

		((EditText) chat.findViewById(R.id.chat_input)).setText("When can I come?");
		chat.findViewById(R.id.chat_send).performClick();
		waitFor(() -> chat.messages.get(1).status == 0);
		assertEquals(1903, last(11).get("toUid").getAsInt());
		assertEquals("When can I come?", last(11).getAsJsonObject("content").get("text").getAsString());

		serverMessage(11, 1903, 1901, text("Monday at ten"));
		waitFor(() -> chat.messages.size() == 3);
		assertEquals("Monday at ten", rowText(chat, 2));
	}

	/**
	 * A text to a user the server doesn't know fails and offers to send it again; once the user
	 * exists, sending again delivers it.
	 */
	@Test
	public void aFailedMessageIsSentAgain() throws Exception {
		JsonObject zhangMin = server.store.find("users", "uid", 1003);
		server.store.table("users").remove(zhangMin);
		final NewPrivateMessageChatUI chat = open(1002, 1003);
		NewPrivateMessageChatUI.sendTextMessage(chat, "Hello?");
		waitFor(() -> chat.messages.get(chat.messages.size() - 1).status == 1);
		View row = row(chat, chat.messages.size() - 1);
		assertEquals(View.VISIBLE, row.findViewById(R.id.layout_resend).getVisibility());

		server.store.table("users").add(zhangMin);
		row.findViewById(R.id.layout_resend).performClick();
		pick(0);
		waitFor(() -> chat.messages.get(chat.messages.size() - 1).status == 0);
		assertEquals("Hello?", last(11).getAsJsonObject("content").get("text").getAsString());
	}

	/**
	 * The more menu, built from the server's answer, sends a friend request with its note, then
	 * blocks the partner.
	 */
	@Test
	public void theMoreMenuAddsAFriendAndBlocks() throws Exception {
		NewPrivateMessageChatUI chat = open(1902, 1903);
		// a first chat offers openers: their dialog comes first, not over the menu
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		chat.findViewById(R.id.chat_more).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomListDialog);
		assertEquals("加为好友", chat.moreMenuItems[1]);
		pick(1);
		((EditText) chat.addFriendsDialog.findViewById(R.id.et_reason)).setText("We met at the fair");
		chat.addFriendsDialog.findViewById(R.id.tv_send).performClick();
		waitFor(() -> last(17) != null && last(17).get("fromUid").getAsInt() == 1902);
		assertEquals("We met at the fair", last(17).getAsJsonObject("content").get("reqInfo").getAsString());
		assertEquals(0, server.store.find("contacts", "uid", 1902).get("status").getAsInt());
		// my request comes back by the poll and is drawn as sent
		waitFor(() -> !chat.messages.isEmpty() && chat.messages.get(chat.messages.size() - 1).msgType == 17);
		assertEquals(View.GONE, row(chat, chat.messages.size() - 1).findViewById(R.id.layout_resend).getVisibility());

		ShadowDialog.reset();
		chat.findViewById(R.id.chat_more).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomListDialog);
		assertEquals("等待对方确认", chat.moreMenuItems[1]);
		pick(2);
		waitFor(() -> server.store.find("blocks", "uid", 1902) != null);
	}

	/**
	 * 1903's friend request and phone exchange request show in the chat with their buttons:
	 * accepting makes them friends, and agreeing brings 1903's number into the chat.
	 */
	@Test
	public void requestsAreAnsweredInTheChat() throws Exception {
		JsonObject request = new JsonObject();
		request.addProperty("reqInfo", "From the career talk");
		serverMessage(17, 1003, 1901, request);
		JsonObject contact = new JsonObject();
		contact.addProperty("uid", 1003);
		contact.addProperty("friendUid", 1901);
		contact.addProperty("status", 0);
		server.store.table("contacts").add(contact);
		serverMessage(15, 1003, 1901, new JsonObject());
		final NewPrivateMessageChatUI chat = open(1901, 1003);
		waitFor(() -> chat.messages.size() == 2);

		row(chat, 0).findViewById(R.id.chat_dialog_agree).performClick();
		waitFor(() -> contact.get("status").getAsInt() == 1);
		row(chat, 1).findViewById(R.id.chat_dialog_agree).performClick();
		waitFor(() -> chat.messages.size() == 4);
		View phone = row(chat, chat.messages.get(2).fromUid == 1003 ? 2 : 3);
		assertEquals("Zhang Min: 13800000003", ((TextView) phone.findViewById(R.id.phone_num_text)).getText().toString());
	}

	/** A user logged in with a phone (the login keeps it as the mobile) asks to exchange numbers. */
	@Test
	public void aUserWithAPhoneAsksToExchangeNumbers() throws Exception {
		NewPrivateMessageChatUI chat = open(1901, 1903);
		UserSession.currentUser.setMobile("13800001901");
		chat.findViewById(R.id.chat_plus).performClick();
		((GridView) chat.plusMenu).performItemClick(null, 0, 0);
		waitFor(() -> last(15) != null && last(15).get("fromUid").getAsInt() == 1901);
		assertEquals(1903, last(15).get("toUid").getAsInt());
	}

	/**
	 * From the plus menu and the face panel: a job card, a gif and a picture are sent; tapping
	 * the picture opens the preview pager on it.
	 */
	@Test
	public void cardsGifsAndPicturesAreSent() throws Exception {
		final NewPrivateMessageChatUI chat = open(1002, 1903);
		MySubJobResponseBean.Job job = new MySubJobResponseBean().new Job();
		job.jid = "301";
		job.name = "Android Developer";
		job.salary = "15k";
		chat.onActivityResult(108, Activity.RESULT_OK, new Intent().putExtra("job_key", job));
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
		waitFor(() -> last(14) != null);
		assertEquals("Android Developer\nHangzhou", last(14).getAsJsonObject("content").get("body").getAsString());

		chat.findViewById(R.id.chat_face).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		GridView gifs = (GridView) chat.findViewById(R.id.chat_gif_grid);
		gifs.performItemClick(null, 2, 0);
		waitFor(() -> last(38) != null);
		assertEquals("gif1_3", last(38).getAsJsonObject("content").get("text").getAsString());

		File picture = new File(chat.getCacheDir(), "photo.png");
		FileOutputStream out = new FileOutputStream(picture);
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		chat.onActivityResult(106, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		waitFor(() -> last(13) != null);
		final int index = chat.messages.size() - 1;
		waitFor(() -> chat.messages.get(index).status == 0);
		row(chat, index).findViewById(R.id.layout_content).performClick();
		Intent preview = shadowOf(chat).getNextStartedActivity();
		ImagePreviewActivity pager = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
		assertEquals("1/1", ((TextView) pager.findViewById(R.id.tv_image_index)).getText().toString());
	}

	/** Holding the voice button records a note; letting go uploads it and the server keeps it. */
	@Test
	public void anAudioNoteIsSent() throws Exception {
		final NewPrivateMessageChatUI chat = open(1002, 1902);
		View voice = chat.findViewById(R.id.voice_layout);
		voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		byte[] sound = { 1, 2, 3, 4 };
		FileOutputStream out = new FileOutputStream(shadowOf(chat.recorder).getOutputPath());
		out.write(sound);
		out.close();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(View.VISIBLE, chat.voiceTipView.getVisibility());
		voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		waitFor(() -> last(12) != null);
		assertEquals(1902, last(12).get("toUid").getAsInt());
		String url = last(12).getAsJsonObject("content").get("url").getAsString();
		assertTrue(java.util.Arrays.equals(sound, server.store.file(url.substring(url.indexOf("/files/") + 7))));
		waitFor(() -> chat.messages.get(chat.messages.size() - 1).status == 0);
	}

	/** The face panel's emoji keyboard types emoji; held, its backspace repeats until let go. */
	@Test
	public void emojiAreTypedAndDeleted() throws Exception {
		NewPrivateMessageChatUI chat = open(1903, 1901);
		chat.findViewById(R.id.chat_face).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		EditText input = chat.inputEditText;
		input.setText("Hi");
		input.setSelection(2);
		GridView emojis = (GridView) chat.findViewById(R.id.emojis_grid);
		emojis.performItemClick(null, 0, 0);
		emojis.performItemClick(null, 1, 0);
		assertEquals("Hi\ud83d\ude04\ud83d\ude03", input.getText().toString());
		View backspace = chat.findViewById(R.id.emojis_backspace);
		backspace.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals("Hi\ud83d\ude04", input.getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(520));
		assertEquals("Hi", input.getText().toString());
		backspace.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals("Hi", input.getText().toString());
	}

	/** A first chat offers openers; the chosen one is sent. */
	@Test
	public void aFirstChatOffersOpeners() throws Exception {
		open(1001, 1902);
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		Dialog openers = ShadowDialog.getLatestDialog();
		ListView list = (ListView) openers.findViewById(R.id.opener_list);
		list.performItemClick(null, 2, 0);
		openers.findViewById(R.id.opener_send).performClick();
		waitFor(() -> last(11) != null && last(11).get("fromUid").getAsInt() == 1001);
		assertEquals("Hi, is the position still open?", last(11).getAsJsonObject("content").get("text").getAsString());
	}

	// --- helpers

	/** Signs uid in, starts IMService as the main screen does and opens the chat with other. */
	private NewPrivateMessageChatUI open(int uid, int other) {
		User user = new User();
		user.setUserId(String.valueOf(uid));
		user.setT(server.store.issueTicket(uid));
		UserSession.currentUser = user;
		CytavoApp.token = user.getT();
		AppPrefs.getInstance(CytavoApp.getInstance()).setUid(String.valueOf(uid));
		im = Robolectric.buildService(IMService.class).create();
		controller = Robolectric.buildActivity(NewPrivateMessageChatUI.class,
				new Intent(CytavoApp.getInstance(), NewPrivateMessageChatUI.class).putExtra("uid", other)).setup();
		return controller.get();
	}

	private static JsonObject text(String text) {
		JsonObject content = new JsonObject();
		content.addProperty("text", text);
		return content;
	}

	private void serverMessage(int type, int from, int to, JsonObject content) {
		synchronized (server.store) {
			JsonObject message = new JsonObject();
			message.addProperty("id", server.store.nextId("messages"));
			message.addProperty("msgType", type);
			message.addProperty("fromUid", from);
			message.addProperty("toUid", to);
			message.add("content", content);
			message.addProperty("createDate", System.currentTimeMillis());
			server.store.table("messages").add(message);
		}
	}

	/** The server's last message of this type, or null. */
	private JsonObject last(int type) {
		JsonObject found = null;
		synchronized (server.store) {
			for (JsonElement e : server.store.table("messages")) {
				if (e.getAsJsonObject().get("msgType").getAsInt() == type) {
					found = e.getAsJsonObject();
				}
			}
		}
		return found;
	}

	/** Picks item i of the list dialog on top. */
	private static void pick(int i) {
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).performItemClick(null, i, 0);
	}

	private static View row(NewPrivateMessageChatUI chat, int i) {
		return chat.messageAdapter.getView(i, null, chat.listView);
	}

	private static String rowText(NewPrivateMessageChatUI chat, int i) {
		return ((TextView) row(chat, i).findViewById(R.id.tv_chatcontent)).getText().toString();
	}

	/**
	 * Runs the main looper 100 ms a step until the condition holds, handing the messages that
	 * the chat and the app give to IMService on to it, as Android does.
	 */
	private void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			for (Intent send : new Intent[] { shadowOf(controller.get()).getNextStartedService(),
					shadowOf(CytavoApp.getInstance()).getNextStartedService() }) {
				if (send != null) {
					im.withIntent(send).startCommand(0, 1);
				}
			}
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}
}
