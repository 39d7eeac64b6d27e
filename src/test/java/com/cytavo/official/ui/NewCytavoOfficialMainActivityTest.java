/*
 * Drives the main screen under Robolectric: switching tabs by tag or by radio button, the slide
 * menu and its back-key handling, and the broadcast that opens the message tab. Other tests start
 * a server with StandIn or TestSession.signIn and check what that server feeds the screen. A
 * signed-in guest's slide-count answer must arrive without the ticket-expired toast. Badges show
 * the server's counts and newly polled messages, and signing in while the screen is open starts
 * IMService. Each test reads and changes static session state, which signOut resets afterwards.
 */
package com.cytavo.official.ui;

import static com.cytavo.official.TestSession.signIn;
import static com.cytavo.official.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.GetSlideCountsResponseBean;
import com.cytavo.official.bean.User;
import com.cytavo.official.cache.im.dao.DaoUtils;
import com.cytavo.official.constant.AppConstants;
import com.cytavo.official.service.IMService;
import com.cytavo.official.util.UserSession;
import com.cytavo.server.StandIn;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class NewCytavoOfficialMainActivityTest {

	@After
	public void signOut() {
		UserSession.currentUser = null;
		CytavoApp.token = null;
		// Also clears the DAO session held by DaoUtils, so the next test does not start with the
		// session this test left behind.
		DaoUtils.clearDaoSession();
	}

	private NewCytavoOfficialMainActivity open() {
		// setup() takes the activity through create, start, resume and visible, so its views are
		// ready when it is returned.
		return Robolectric.buildActivity(NewCytavoOfficialMainActivity.class).setup().get();
	}

	@Test
	public void selectingATabByItsTagShowsThatTabAndTheMeGuideOnce() {
		NewCytavoOfficialMainActivity main = open();
		// With nobody signed in, the screen opens on the "chance" tab.
		assertEquals("chance", main.tabHost.getCurrentTabTag());

		main.selectTab("me");
		assertEquals("me", main.tabHost.getCurrentTabTag());
		assertTrue(((RadioButton) main.findViewById(R.id.radio_me)).isChecked());
		assertEquals(MeGuideActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// A tap on a personal tab needs a signed-in user.
		UserSession.currentUser = new User();
		UserSession.currentUser.setUserId("1001");
		main.findViewById(R.id.radio_message).performClick();
		assertEquals("message", main.tabHost.getCurrentTabTag());
		// A second selection of "me" starts nothing, so getNextStartedActivity returns null: the
		// guide opened only on the first selection.
		main.selectTab("me");
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void theSlideMenuOpensFavouriteProjectsAndCareerTalkSignUpsAndBackClosesIt() {
		NewCytavoOfficialMainActivity main = open();
		View menu = main.findViewById(R.id.main_slide_menu);
		// The menu starts hidden, and one toggle makes it visible.
		main.toggleSlideMenu();
		assertEquals(View.VISIBLE, menu.getVisibility());

		main.findViewById(R.id.main_menu_collect).performClick();
		Intent collect = shadowOf(main).getNextStartedActivity();
		assertEquals(MyCollectActivity.class.getName(), collect.getComponent().getClassName());
		assertEquals("project", collect.getStringExtra("positionOrProject"));
		// Favourites open on tab 1, for projects, rather than the default 0.
		assertEquals(1, collect.getIntExtra("currentTab", 0));
		main.findViewById(R.id.main_menu_subscribed).performClick();
		Intent talks = shadowOf(main).getNextStartedActivity();
		assertEquals(CustomSubcribedActivity.class.getName(), talks.getComponent().getClassName());
		assertEquals("xuanjianghui_sign", talks.getStringExtra("type"));

		// With the menu open, back is consumed (returns true) and only closes the menu; the
		// activity must not finish.
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(View.GONE, menu.getVisibility());
		assertTrue(!main.isFinishing());
	}

	@Test
	public void aNotificationBroadcastOpensTheMessageTab() {
		NewCytavoOfficialMainActivity main = open();
		main.sendBroadcast(new Intent(AppConstants.ACTION_TO_MESSAGE_FRAGMENT_NOTIFY));
		// The broadcast is delivered through the main looper, so idle() has to run before the tab
		// changes.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("message", main.tabHost.getCurrentTabTag());
		assertTrue(((RadioButton) main.findViewById(R.id.radio_message)).isChecked());
		assertEquals(2, main.messageTabMode);
	}

	/**
	 * User 1003 has one friend request waiting (seed contacts). Polling takes in the seed messages
	 * as read; a message sent afterwards counts as unread on the message badge.
	 */
	/** The campus page asks a guest's counts too: answered, with no login-expired toast. */
	@Test
	public void aGuestsFirstStartIsNotToldTheLoginExpired() throws Exception {
		StandIn.startForApp();
		final SlideCounts counts = new SlideCounts();
		// The subscriber must be registered before open(), because the request goes out during
		// setup and its answer could otherwise be missed.
		EventBus.getDefault().register(counts);
		NewCytavoOfficialMainActivity main = open();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return counts.response != null;
			}
		});
		// Unregisters before asserting, so a failing assertion does not leave this subscriber on
		// the default bus for later tests.
		EventBus.getDefault().unregister(counts);
		assertEquals(0, counts.response.code);
		assertNotEquals(main.getString(R.string.tips_ticket_invalidation), ShadowToast.getTextOfLatestToast());
	}

	/** Keeps the slide counts that EventBus hands on. */
	public static class SlideCounts {
		/**
		 * Volatile so the value written by the callback is visible to the waitFor condition,
		 * whichever thread runs it.
		 */
		volatile GetSlideCountsResponseBean response;

		/**
		 * EventBus finds this handler by its name and calls it on the main thread for each posted
		 * GetSlideCountsResponseBean; a later answer overwrites an earlier one.
		 */
		public void onEventMainThread(GetSlideCountsResponseBean response) {
			this.response = response;
		}
	}

	@Test
	public void signedInBadgesShowTheServersCountsAndNewMessages() throws Exception {
		StandIn server = signIn(1003);

		final NewCytavoOfficialMainActivity main = open();
		// Robolectric only records the started service intent, so the test builds IMService from
		// that intent and runs its create() itself.
		Intent started = shadowOf(main).getNextStartedService();
		assertEquals(IMService.class.getName(), started.getComponent().getClassName());
		final ServiceController<IMService> im = Robolectric.buildService(IMService.class, started).create();
		final TextView meBadge = (TextView) main.findViewById(R.id.main_me_badge);
		final TextView messageBadge = (TextView) main.findViewById(R.id.main_message_badge);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Waits until the me badge shows and IMService has taken in the messages through
				// id 2.
				return meBadge.getVisibility() == View.VISIBLE && im.get().lastMessageId == 2;
			}
		});
		assertEquals("1", meBadge.getText().toString());
		// Seed messages taken in on the first poll count as read, so the message badge stays
		// hidden.
		assertTrue(messageBadge.getVisibility() != View.VISIBLE);

		// Takes the next id and appends while holding the store's lock, so the new row goes in as
		// one step for any other code that locks the store.
		synchronized (server.store) {
			JsonObject message = new JsonObject();
			message.addProperty("id", server.store.nextId("messages"));
			// Type 11 with a text content is sent as a chat text from 1002 to 1003, which arrives
			// after the first poll and so counts as unread.
			message.addProperty("msgType", 11);
			message.addProperty("fromUid", 1002);
			message.addProperty("toUid", 1003);
			JsonObject content = new JsonObject();
			content.addProperty("text", "See you at the talk");
			message.add("content", content);
			message.addProperty("createDate", System.currentTimeMillis());
			server.store.table("messages").add(message);
		}
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return messageBadge.getVisibility() == View.VISIBLE;
			}
		});
		assertEquals("1", messageBadge.getText().toString());
		// Destroys the service built here, since signOut does not touch it.
		im.destroy();
	}

	@Test
	public void signingInWhileTheMainScreenIsOpenStartsChatPolling() throws Exception {
		ActivityController<NewCytavoOfficialMainActivity> controller = Robolectric
				.buildActivity(NewCytavoOfficialMainActivity.class).setup();
		// A guest's main screen starts no IMService.
		assertNull(shadowOf(controller.get()).getNextStartedService());

		signIn(1001);
		// newIntent delivers the intent to the running activity; once a user is signed in, that is
		// what starts IMService.
		controller.newIntent(new Intent(controller.get(), NewCytavoOfficialMainActivity.class));
		assertEquals(IMService.class.getName(),
				shadowOf(controller.get()).getNextStartedService().getComponent().getClassName());
	}
}
