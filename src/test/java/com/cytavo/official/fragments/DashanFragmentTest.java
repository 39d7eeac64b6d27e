/*
 * Signs in as user 1001 against freshly reset StandIn data, opens the main screen's dashan tab and
 * drives the card stack with synthetic touch events. Each swipe's answer is read back from the
 * server's dashanFeelings data through DashanTestData.status, and every later step waits on that
 * server state before it continues. A right drag records status 1 and a left drag records status
 * 3. Setup also discards EventBus's default instance, so the bus is rebuilt empty for each test.
 * The local waitFor polls a condition while advancing both wall-clock time and the main looper,
 * which lets the server's replies and the posted UI work both complete.
 */
package com.cytavo.official.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.AccostMembersResponseBean;
import com.cytavo.official.bean.User;
import com.cytavo.official.cache.im.dao.DaoUtils;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.ui.DashanActivity;
import com.cytavo.official.ui.DashanFilterUI;
import com.cytavo.official.ui.NewCytavoOfficialMainActivity;
import com.cytavo.official.ui.NewPrivateMessageChatUI;
import com.cytavo.official.ui.ProfileWebViewActivity;
import com.cytavo.official.util.AppPreferences;
import com.cytavo.official.util.UserSession;
import com.cytavo.official.widget.GuideDialog;
import com.cytavo.server.StandIn;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The meet-people tab as the main screen opens it, signed in as user 1001: the labs become tabs,
 * each tab's cards come from the server stand-in, and swipes answer the members there.
 */
@RunWith(RobolectricTestRunner.class)
public class DashanFragmentTest {

	StandIn server;
	NewCytavoOfficialMainActivity main;
	/**
	 * Set by openDashan or directly by the tests that build the screen themselves.
	 */
	DashanFragment dashan;

	@Before
	public void signIn() throws Exception {
		server = StandIn.startForApp();
		DashanTestData.reset(server);
		// Setting the static defaultInstance to null makes the next EventBus.getDefault() build a
		// new bus. Without this, subscribers registered by earlier tests' activities would still
		// receive this test's events.
		Field bus = EventBus.class.getDeclaredField("defaultInstance");
		bus.setAccessible(true);
		bus.set(null, null);
		User user = new User();
		user.setUserId("1001");
		user.setT(server.store.issueTicket(1001));
		// The avatar comes from uid 1001's users row; getAsString throws if that row has no
		// avatar.
		user.setAvatar(server.store.find("users", "uid", 1001).get("avatar").getAsString());
		UserSession.currentUser = user;
		CytavoApp.token = user.getT();
		AppPrefs.getInstance(CytavoApp.getInstance()).setUid("1001");
		AppPreferences.getInstance(CytavoApp.getInstance()).clearAll();
	}

	@After
	public void signOut() {
		UserSession.currentUser = null;
		CytavoApp.token = null;
		DaoUtils.clearDaoSession();
	}

	/** The main screen's dashan tab; waits for the first lab's cards. */
	private DashanSwitchFragment openDashan() throws Exception {
		main = Robolectric.buildActivity(NewCytavoOfficialMainActivity.class).setup().get();
		main.findViewById(R.id.radio_dashan).performClick();
		dashan = (DashanFragment) main.getSupportFragmentManager().findFragmentByTag("dashan");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// tabFragments is checked for null first, so polling before it is assigned returns
				// false instead of throwing.
				return dashan.tabFragments != null && ((DashanSwitchFragment) dashan.tabFragments.get(0)).getCardCount() > 0;
			}
		});
		return (DashanSwitchFragment) dashan.tabFragments.get(0);
	}

	@Test
	public void theTabShowsTheLabsAndTheMembersNotYetAnswered() throws Exception {
		DashanSwitchFragment talent = openDashan();
		assertEquals("[talent, colleague, industry, schoolmate]", dashan.tabTags.toString());
		assertEquals(DashanFragment.TAB_TALENT, dashan.tabHost.getCurrentTabTag());
		// 1001 answered 2002 and 2003 already.
		assertEquals(3, talent.getCardCount());
		assertEquals(1002, talent.currentMember.uid);
		// The top card of the stack is the last child of cardView.
		View card = talent.cardView.getChildAt(talent.cardView.getChildCount() - 1);
		assertEquals("Wang Fang", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
		assertEquals("Fudan University", ((TextView) card.findViewById(R.id.tv_companyName)).getText().toString());
		// The first visit shows the guide once.
		assertTrue(ShadowDialog.getLatestDialog() instanceof GuideDialog);

		// colleague is second in tabTags, so selecting its tab moves the pager to page 1.
		dashan.tabHost.setCurrentTabByTag(DashanFragment.TAB_COLLEAGUE);
		assertEquals(1, dashan.viewPager.getCurrentItem());
		final DashanSwitchFragment colleagues = (DashanSwitchFragment) dashan.tabFragments.get(1);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return colleagues.getCardCount() == 2;
			}
		});
		assertEquals(2001, colleagues.currentMember.uid);
	}

	@Test
	public void swipesAnswerTheMembersAndAMutualInterestOffersTheChat() throws Exception {
		meetChenJie(openDashan());
		// The right drag onto 2001 inside meetChenJie is recorded as status 1.
		assertEquals(1, DashanTestData.status(server, 1001, 2001));
		ShadowDialog.getLatestDialog().findViewById(R.id.ll_chat_now).performClick();
		Intent chat = shadowOf(main).getNextStartedActivity();
		assertEquals(NewPrivateMessageChatUI.class.getName(), chat.getComponent().getClassName());
		assertEquals(2001, chat.getIntExtra("uid", 0));
		// the chat is titled with the member's name from the server's profile
		ActivityController<NewPrivateMessageChatUI> opened = Robolectric.buildActivity(NewPrivateMessageChatUI.class, chat).setup();
		final TextView title = (TextView) opened.get().findViewById(R.id.chat_title);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return title.getText().length() > 0;
			}
		});
		assertEquals("Chen Jie", title.getText().toString());
		opened.pause().stop().destroy();
	}

	/** The match dialog's list opens the accost successes, the new match among them. */
	@Test
	public void theMatchDialogOpensTheAccostSuccesses() throws Exception {
		meetChenJie(openDashan());
		ShadowDialog.getLatestDialog().findViewById(R.id.ll_accost_list).performClick();
		Intent list = shadowOf(main).getNextStartedActivity();
		assertEquals(DashanActivity.class.getName(), list.getComponent().getClassName());
		DashanActivity activity = Robolectric.buildActivity(DashanActivity.class, list).setup().get();
		final DashanSuccessListFragment success = (DashanSuccessListFragment) activity
				.getSupportFragmentManager().findFragmentByTag("accost_success");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The list holds the existing success plus the new match with 2001, which is
				// second at index 1.
				return success.items.size() == 2;
			}
		});
		assertEquals(2001, success.items.get(1).getUid());
	}

	@Test
	public void aCardOpensTheProfileAndTheFilterButtonTheFilter() throws Exception {
		DashanSwitchFragment talent = openDashan();
		// A zero-distance drag is a tap on the top card (1002), which opens that member's profile.
		drag(talent, 0);
		Intent profile = shadowOf(main).getNextStartedActivity();
		assertEquals(ProfileWebViewActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals("http://m.jobsite.example/profile/1002", profile.getStringExtra("url"));

		talent.findViewById(R.id.ivFilter).performClick();
		Intent filter = shadowOf(main).getNextStartedActivity();
		assertEquals(DashanFilterUI.class.getName(), filter.getComponent().getClassName());
		assertEquals(1, filter.getIntExtra("typeCode", 0));
		// The filter receives all four labs as its tabs list.
		assertEquals(4, ((java.util.List<?>) filter.getSerializableExtra("tabs")).size());
	}

	/** Every member of the lab answered: the server says so and the tab offers the messages. */
	@Test
	public void anAnsweredLabShowsTheEmptyViewThatLeadsToTheMessages() throws Exception {
		// Status 3 rows from 1001 to 1002, 2001 and 2004, together with the members answered
		// already, leave the talent lab with no unanswered member.
		synchronized (server.store) {
			for (int uid : new int[] { 1002, 2001, 2004 }) {
				JsonObject row = new JsonObject();
				row.addProperty("from", 1001);
				row.addProperty("to", uid);
				row.addProperty("status", 3);
				row.addProperty("date", "2026-12-13");
				server.store.table("dashanFeelings").add(row);
			}
		}
		main = Robolectric.buildActivity(NewCytavoOfficialMainActivity.class).setup().get();
		main.findViewById(R.id.radio_dashan).performClick();
		dashan = (DashanFragment) main.getSupportFragmentManager().findFragmentByTag("dashan");
		// A one-element array lets the anonymous Callable hand the found view back out, since the
		// captured local must stay final.
		final View[] empty = new View[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				if (dashan.tabFragments == null) {
					return false;
				}
				DashanSwitchFragment talent = (DashanSwitchFragment) dashan.tabFragments.get(0);
				// The fragment exists before its view does, so rootView is null until the view is
				// created.
				if (talent.rootView == null) {
					return false;
				}
				empty[0] = talent.rootView.findViewById(R.id.layoutEmpty);
				return empty[0].getVisibility() == View.VISIBLE
						&& empty[0].findViewById(R.id.tvInfo) != null;
			}
		});
		assertEquals("You have met everyone here for now",
				((TextView) empty[0].findViewById(R.id.tvInfo)).getText().toString());
		empty[0].findViewById(R.id.btnEvent).performClick();
		// The empty view's button switches the main screen to its message tab.
		assertEquals("message", main.tabHost.getCurrentTabTag());
	}

	/** Labs asked for without a network leave a retry view; the retry builds the tabs. */
	@Test
	public void failedLabsLeaveARetryView() throws Exception {
		main = Robolectric.buildActivity(NewCytavoOfficialMainActivity.class).setup().get();
		main.findViewById(R.id.radio_dashan).performClick();
		dashan = (DashanFragment) main.getSupportFragmentManager().findFragmentByTag("dashan");
		com.cytavo.official.http.RequestInfo info = new com.cytavo.official.http.RequestInfo();
		// contextClass and url mark this as the fragment's own labs request.
		info.contextClass = DashanFragment.class;
		info.url = com.cytavo.official.network.ApiConfig.ACCOST_LABS;
		// Labs are cleared first so the fragment has none when the request event arrives, and it
		// shows the retry view.
		dashan.labs = null;
		// No network: the request is only created.
		com.cytavo.official.http.RequestEvents.postRequestCreated(info);
		assertEquals(1, dashan.emptyContainer.getChildCount());
		dashan.emptyContainer.getChildAt(0).findViewById(R.id.btnEvent).performClick();
		// The retry fetches the labs again, which removes the retry view and builds the four tabs.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return dashan.emptyContainer.getChildCount() == 0 && dashan.tabTags.size() == 4;
			}
		});
	}

	/** Passes on 1002, then likes 2001, who is interested in 1001 already: they meet. */
	private void meetChenJie(DashanSwitchFragment talent) throws Exception {
		// The guide dialog is dismissed first because the wait below looks for the chat button on
		// the latest dialog.
		ShadowDialog.getLatestDialog().dismiss();
		// Half the card's width to the left passes on the top card, recorded on the server as
		// status 3.
		drag(talent, -talent.cardView.getWidth() / 2f);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return DashanTestData.status(server, 1001, 1002) == 3;
			}
		});
		// The same distance to the right likes the next card, 2001.
		drag(talent, talent.cardView.getWidth() / 2f);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog().findViewById(R.id.ll_chat_now) != null;
			}
		});
	}

	/**
	 * Sends down, an optional move, and up along a horizontal line through the card's centre, with
	 * event times 0, 50 and 100 ms after t. It then idles the main looper so the swipe's posted
	 * callbacks run. The width check confirms that layout has happened, because the coordinates
	 * are derived from the view's size.
	 */
	private void drag(DashanSwitchFragment cards, float dx) {
		View view = cards.cardView;
		assertTrue(view.getWidth() > 0);
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f;
		float y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// With dx of 0 the move is skipped and down and up share one point, which makes a tap.
		if (dx != 0) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Gives the condition up to 30000 ms of wall-clock time, failing with "timed out" once the
	 * deadline passes while it is still false. Each round sleeps 20 ms of real time, so server
	 * threads can answer, and advances the main looper by 100 ms, so delayed UI work runs.
	 */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertNotNull(condition);
	}
}
