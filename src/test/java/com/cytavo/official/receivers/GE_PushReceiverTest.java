/*
 * Checks the Getui push receiver under Robolectric with user 1001 signed in against a StandIn
 * server. A connectivity broadcast makes the app send its push client id to the server, where the
 * test polls the pushTokens table for it. Push broadcasts carrying a JSON payload become
 * notifications or EventBus events depending on the importance appIs gives the app's process
 * through the shadow ActivityManager. push sends the broadcast and idles the main looper, so the
 * receiver has run before the asserts read the notification manager. signOut clears the session
 * statics every test sets.
 */
package com.cytavo.official.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TabHost;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.User;
import com.cytavo.official.constant.AppConstants;
import com.cytavo.official.eventbus.NewInviteMsgEvent;
import com.cytavo.official.ui.InviteActivity;
import com.cytavo.official.ui.MyVisitorActivity;
import com.cytavo.official.ui.SchoolListUI;
import com.cytavo.official.util.UserSession;
import com.cytavo.server.StandIn;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;

import de.greenrobot.event.EventBus;

/**
 * Push as the Getui stand-in delivers it: the client id once the network is up, then messages,
 * shown as a notification in the background or posted to the open app.
 */
@RunWith(RobolectricTestRunner.class)
public class GE_PushReceiverTest {

	private StandIn server;
	private CytavoApp app;

	@Before
	public void signIn() throws Exception {
		server = StandIn.startForApp();
		app = CytavoApp.getInstance();
		User user = new User();
		user.setUserId("1001");
		// A ticket the server issued, so requests made for 1001 are accepted.
		user.setT(server.store.issueTicket(1001));
		UserSession.currentUser = user;
		CytavoApp.token = user.getT();
	}

	@After
	public void signOut() {
		UserSession.currentUser = null;
		CytavoApp.token = null;
		// Puts the static back to an empty string after every test, so each test starts from the
		// same value.
		AppConstants.EMPTY_STRING = "";
	}

	@Test
	public void onceTheNetworkIsUpTheClientIdReachesTheServer() throws Exception {
		// This broadcast is what starts the client id upload.
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		long end = System.currentTimeMillis() + 30000;
		// Sleeps let the upload thread work and idleFor moves the main looper clock 100 ms so
		// delayed posts run too; fails with "timed out" after 30000 ms.
		while (server.store.find("pushTokens", "uid", 1001) == null) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		JsonObject row = server.store.find("pushTokens", "uid", 1001);
		assertEquals(AppConstants.EMPTY_STRING, row.get("token").getAsString());
	}

	@Test
	public void inTheBackgroundAPushNotifiesWithTheScreenItNames() {
		// A cached process counts as background here, so each push below becomes a notification.
		appIs(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
		// The HTML tags in content are dropped from the shown text, as the assert below checks.
		push("{\"type\":13,\"title\":\"Visitors\",\"content\":\"<b>Someone</b> visited you\"}");
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Each later push with a screen is read again at id 1, so a new one replaces the last.
		Notification notification = shadowOf(manager).getNotification(1);
		assertEquals("Someone visited you", shadowOf(notification).getContentText().toString());
		Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(MyVisitorActivity.class.getName(), opens.getComponent().getClassName());

		// career talks: the user's talk lists
		manager.cancelAll();
		// cancelAll just before means the read below can only find this push's notification.
		push("{\"type\":8,\"content\":\"A talk you signed up for starts soon\"}");
		opens = shadowOf(shadowOf(manager).getNotification(1).contentIntent).getSavedIntent();
		assertEquals(SchoolListUI.class.getName(), opens.getComponent().getClassName());

		// an invitation opens the invitations on its tab, the career talks
		push("{\"type\":3,\"t\":1,\"content\":\"A new invitation\"}");
		// The saved intent is used to build the screen, which checks it selects the talk tab.
		opens = shadowOf(shadowOf(manager).getNotification(1).contentIntent).getSavedIntent();
		InviteActivity invites = Robolectric.buildActivity(InviteActivity.class, opens).setup().get();
		assertEquals("talk", ((TabHost) invites.findViewById(R.id.invite_tab_host)).getCurrentTabTag());

		// a type with no screen shows nothing
		manager.cancelAll();
		// After cancelAll, a null here means this push posted nothing.
		push("{\"type\":5,\"content\":\"Nothing to open\"}");
		assertNull(shadowOf(manager).getNotification(1));
	}

	@Test
	public void inTheForegroundAnInvitationPushRefreshesTheInvitations() {
		// In the foreground the invitation becomes an EventBus event instead of a notification.
		appIs(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
		Invites invites = new Invites();
		// Registered only around push, which idles the looper before returning, so the event has
		// arrived by unregister.
		EventBus.getDefault().register(invites);
		push("{\"type\":3,\"t\":1,\"content\":\"A new invitation\"}");
		EventBus.getDefault().unregister(invites);
		assertNotNull(invites.event);
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertNull(shadowOf(manager).getNotification(1));
	}

	/** Keeps what EventBus hands on. */
	public static class Invites {
		/**
		 * Stays null unless onEvent ran.
		 */
		NewInviteMsgEvent event;

		/**
		 * EventBus 2 finds this method by its name; without a thread suffix it runs on the posting
		 * thread.
		 */
		public void onEvent(NewInviteMsgEvent event) {
			this.event = event;
		}
	}

	private void appIs(int importance) {
		// A single process entry with the app's package and this pid, so the app sees only itself
		// at the given importance.
		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
				app.getPackageName(), android.os.Process.myPid(), null);
		process.importance = importance;
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
				.setProcesses(Collections.singletonList(process));
	}

	private void push(String payload) {
		// setPackage keeps the broadcast to this app; the payload goes as UTF-8 bytes.
		app.sendBroadcast(new Intent(PushManager.ACTION).setPackage(app.getPackageName())
				.putExtra("action", 10001).putExtra("payload", payload.getBytes(StandardCharsets.UTF_8)));
		// Runs the receiver and anything it posts before push returns.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
