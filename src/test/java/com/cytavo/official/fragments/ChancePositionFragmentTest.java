/*
 * Tests the chance tab's position sub-tab, a stack of swipeable job cards, against the StandIn
 * server, signed in as user 1001. Setup seeds the server tables and empties the app's guide flags,
 * kept cards and filter history. Each test then opens the main screen on the position sub-tab,
 * most wait for all five cards, and they act through simulated touches on the card view. A tap
 * opens the job's detail, a right drag favourites the job and a left drag ignores it, each checked
 * in the server's jobFavs or jobIgnores table. Teardown dismisses the dialogs, deletes user 1001's
 * rows from those tables and signs out.
 */
package com.cytavo.official.fragments;

import static com.cytavo.official.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.ChanceFilterInfoHistoryBean;
import com.cytavo.official.bean.FilterInfoBean;
import com.cytavo.official.bean.GoudaJobResponseBean;
import com.cytavo.official.bean.User;
import com.cytavo.official.cache.im.dao.DaoUtils;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.ui.ChanceFilterHistoryUI;
import com.cytavo.official.ui.GoudaChanceModifyConditionUI;
import com.cytavo.official.ui.GoudaConditionsTest;
import com.cytavo.official.ui.GoudaJobInfoUI;
import com.cytavo.official.ui.NewCytavoOfficialMainActivity;
import com.cytavo.official.ui.NewPrivateMessageChatUI;
import com.cytavo.official.ui.SearchActivity;
import com.cytavo.official.ui.SubscribedChancesActivity;
import com.cytavo.official.util.AppPreferences;
import com.cytavo.official.util.UserSession;
import com.cytavo.official.widget.GoudaFirstComingDialog;
import com.cytavo.official.widget.LayoutDialog;
import com.cytavo.official.widget.SingleButtonDialog;
import com.cytavo.server.StandIn;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The chance tab as the main screen opens it, signed in as user 1001 (a student): the position
 * sub-tab's cards come from the server stand-in, newest job first.
 */
@RunWith(RobolectricTestRunner.class)
public class ChancePositionFragmentTest {

	StandIn server;
	/**
	 * Kept so that tests can drive the activity's lifecycle later, as returnFromDetail and the
	 * restart test do.
	 */
	ActivityController<NewCytavoOfficialMainActivity> controller;
	NewCytavoOfficialMainActivity main;
	ChanceFragment chance;
	ChancePositionFragment cards;

	@Before
	public void signIn() throws Exception {
		server = StandIn.startForApp();
		// Takes the store's own lock, the same one serverHas and the teardown take, since the
		// server answers on other threads.
		synchronized (server.store) {
			// Seed tables read ahead, so that the first card list answers within the app's timeout.
			for (String table : new String[] { "jobs", "companies", "users", "chanceFilters" }) {
				server.store.table(table);
			}
		}
		User user = new User();
		user.setUserId("1001");
		// The ticket the server issued is set as both the user's T and the app's token, as a login
		// leaves them.
		user.setT(server.store.issueTicket(1001));
		UserSession.currentUser = user;
		CytavoApp.token = user.getT();
		AppPrefs.getInstance(CytavoApp.getInstance()).setUid("1001");
		// The guide flags, the kept cards and the filter history live in static stores that outlast
		// a test: each test starts afresh.
		AppPreferences.getInstance(CytavoApp.getInstance()).clearAll();
		AppPrefs.getInstance(CytavoApp.getInstance()).removeGoudaJobs();
		AppPrefs.getInstance(CytavoApp.getInstance()).saveChanceFilterHistory(new ChanceFilterInfoHistoryBean());
	}

	/** The main screen on its chance tab, the position sub-tab chosen. */
	private void open() {
		controller = Robolectric.buildActivity(NewCytavoOfficialMainActivity.class).setup();
		main = controller.get();
		chance = (ChanceFragment) main.getSupportFragmentManager().findFragmentByTag("chance");
		chance.tabHost.setCurrentTabByTag(ChanceFragment.TAB_TAG_POSITION);
		shadowOf(Looper.getMainLooper()).idle();
		// After the switch and an idle, the fragment is taken from the list at the index of its
		// tag.
		cards = (ChancePositionFragment) chance.fragments.get(chance.tabTags.indexOf(ChanceFragment.TAB_TAG_POSITION));
	}

	private void openCards() throws Exception {
		open();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Five cards is the full first list the tests start from; swipes then count down
				// from it.
				return cards.getCardCount() == 5;
			}
		});
	}

	@After
	public void signOut() {
		// Dialogs a test left open are dismissed, and the looper is idled so the dismissals run
		// before sign-out.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			dialog.dismiss();
		}
		shadowOf(Looper.getMainLooper()).idle();
		synchronized (server.store) {
			for (String table : new String[] { "jobFavs", "jobIgnores", "chanceFilters" }) {
				// find gives one matching row or null, so the loop keeps removing until no row
				// with uid 1001 is left, even when a test wrote more than one.
				while (server.store.find(table, "uid", 1001) != null) {
					server.store.table(table).remove(server.store.find(table, "uid", 1001));
				}
			}
		}
		UserSession.currentUser = null;
		CytavoApp.token = null;
		DaoUtils.clearDaoSession();
	}

	@Test
	public void theChanceTabSwitchesSubTabsAndOpensSearchForTheCurrentOne() throws Exception {
		openCards();
		assertEquals("chance", main.tabHost.getCurrentTabTag());
		assertEquals(chance.tabTags.indexOf(ChanceFragment.TAB_TAG_POSITION), chance.viewPager.getCurrentItem());
		// getTabIndex has its own numbering, 1 here and 3 for the company tab below, and is
		// checked apart from the pager index.
		assertEquals(1, chance.getTabIndex());

		chance.searchButton.performClick();
		Intent search = shadowOf(main).getNextStartedActivity();
		assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
		// The search intent carries 2 from the position sub-tab, and 1 from the company sub-tab
		// below.
		assertEquals(2, search.getIntExtra("intent_search_type", 0));

		chance.tabHost.setCurrentTabByTag(ChanceFragment.TAB_TAG_COMPANY);
		assertEquals(chance.tabTags.indexOf(ChanceFragment.TAB_TAG_COMPANY), chance.viewPager.getCurrentItem());
		assertEquals(3, chance.getTabIndex());
		chance.searchButton.performClick();
		assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("intent_search_type", 0));
	}

	@Test
	public void theNewestJobIsOnTopAndATapOpensItsDetail() throws Exception {
		openCards();
		// getSelectedView is the top card of the stack.
		View top = cards.cardView.getSelectedView();
		assertEquals("Logistics Planner", ((TextView) top.findViewById(R.id.tv_positionName)).getText().toString());
		assertEquals("Harbor Logistics", ((TextView) top.findViewById(R.id.tv_companyName)).getText().toString());

		// A drag of 0 is a down and an up at the same point, which the card view takes as a tap.
		drag(0);
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(GoudaJobInfoUI.class.getName(), detail.getComponent().getClassName());
		// The detail gets the whole job bean as the serializable extra bean, and 305 is the top
		// job's id.
		assertEquals("305", ((GoudaJobResponseBean) detail.getSerializableExtra("bean")).getJid());
	}

	@Test
	public void aRightSwipeFavouritesTheJobOnTheServer() throws Exception {
		openCards();
		// Half the card's width to the right counts as a swipe and takes the card off, so five
		// cards become four.
		drag(cards.cardView.getWidth() / 2f);
		assertEquals(4, cards.getCardCount());
		// The favourite request is answered on another thread; its toast shows that the answer has
		// come back.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.getTextOfLatestToast() != null;
			}
		});
		assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
		assertTrue(serverHas("jobFavs", "305"));
		// jid now names the next card, the one whose wage is read below.
		assertEquals("304", cards.jid);
		// the next card's day wage
		TextView wage = (TextView) cards.cardView.getSelectedView().findViewById(R.id.tv_salaryRange);
		assertEquals("20/day", wage.getText().toString());
	}

	@Test
	public void aLeftSwipeIgnoresTheJobAndTheNextListLeavesItOut() throws Exception {
		openCards();
		drag(-cards.cardView.getWidth() / 2f);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return serverHas("jobIgnores", "305");
			}
		});
		assertFalse(serverHas("jobFavs", "305"));

		// Requests the list again; the server now leaves out 305, so four cards remain with 304 on
		// top.
		cards.requestJobList(0);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return cards.getCardCount() == 4;
			}
		});
		assertEquals("304", cards.getJobList().get(0).getJid());
	}

	@Test
	public void theFilterButtonEditsTheConditionsOrOpensTheHistoryWhenOneIsKept() throws Exception {
		openCards();
		View filter = cards.findViewById(R.id.ivFilter);
		assertEquals(View.VISIBLE, filter.getVisibility());
		filter.performClick();
		assertEquals(GoudaChanceModifyConditionUI.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// Any kept filter, even an empty FilterInfoBean, is enough to send the same button to the
		// history screen.
		ChanceFilterInfoHistoryBean history = new ChanceFilterInfoHistoryBean();
		history.filterInfos = new ArrayList<FilterInfoBean>();
		history.filterInfos.add(new FilterInfoBean());
		AppPrefs.getInstance(main).saveChanceFilterHistory(history);
		filter.performClick();
		assertEquals(ChanceFilterHistoryUI.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void conditionsSavedFromTheFilterButtonNarrowTheCards() throws Exception {
		openCards();
		cards.findViewById(R.id.ivFilter).performClick();
		// The started intent is built into the real conditions activity, so its save runs as it
		// would after the filter button.
		Activity conditions = Robolectric.buildActivity(GoudaChanceModifyConditionUI.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		GoudaConditionsTest.pickCity((TextView) conditions.findViewById(R.id.condition_job_city), 0, 0);
		conditions.findViewById(R.id.condition_save).performClick();
		// The dialog the save shows is closed with its cancel button before the wait for the
		// narrowed list.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
		// Beijing's full-time job only
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return cards.getCardCount() == 1;
			}
		});
		assertEquals("303", cards.getJobList().get(0).getJid());
	}

	@Test
	public void theFirstListOnThePositionTabShowsTheGuideOnce() throws Exception {
		openCards();
		// One more second of looper time lets delayed work after the first list run before the
		// guide is looked for.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(ShadowDialog.getLatestDialog() instanceof GoudaFirstComingDialog);
		// Showing the guide clears the first-coming flag, so the guide would not show again.
		assertFalse(AppPreferences.getInstance(main).isFirstComingGouda());
	}

	/** The detail screen's answer moves the card: a collected job goes right and is not sent again. */
	@Test
	public void aJobCollectedOnItsDetailLeavesTheCardsWithoutASecondFavourite() throws Exception {
		openCards();
		returnFromDetail("COLLECT");
		// COLLECT takes the top card off, leaving four with 304 on top, and operation is back to
		// null.
		assertEquals(4, cards.getCardCount());
		assertEquals("304", cards.jid);
		assertEquals(null, cards.operation);
		// A favourite request would have 300 ms to reach the server; the detail already collected
		// the job, so none may arrive.
		Thread.sleep(300);
		assertFalse(serverHas("jobFavs", "305"));

		returnFromDetail("IGNORE");
		assertEquals("303", cards.jid);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return serverHas("jobIgnores", "304");
			}
		});
	}

	/** Taps the top card, and comes back from its detail with the operation done there. */
	private void returnFromDetail(String operation) {
		drag(0);
		Intent detail = shadowOf(main).getNextStartedActivity();
		// Stops the activity before the result arrives and restarts it afterwards, the order
		// Android uses when coming back from another screen.
		controller.pause().stop();
		shadowOf(main).receiveResult(detail, Activity.RESULT_OK, new Intent().putExtra("operation", operation));
		controller.restart().start().resume();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** With every job gone through, the empty view leads to the subscribed chances. */
	@Test
	public void noCardsLeftOffersTheSubscribedChances() throws Exception {
		openCards();
		final List<String> jids = new ArrayList<String>();
		for (int i = 0; i < 5; i++) {
			jids.add(cards.jid);
			// jid is read before each left swipe, so the list holds the ids in the order they were
			// ignored.
			drag(-cards.cardView.getWidth() / 2f);
		}
		// every ignore lands before the test ends, or a late one outlives the cleanup
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (String jid : jids) {
					if (!serverHas("jobIgnores", jid)) {
						return false;
					}
				}
				return ((ViewGroup) cards.findViewById(R.id.layoutEmpty)).getChildCount() == 1;
			}
		});
		View empty = ((ViewGroup) cards.findViewById(R.id.layoutEmpty)).getChildAt(0);
		assertEquals(main.getString(R.string.tv_chance_nocondition_hashandled),
				((TextView) empty.findViewById(R.id.tvInfo)).getText().toString());
		empty.findViewById(R.id.btnEvent).performClick();
		assertEquals(SubscribedChancesActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void offlineTheCardsOfferAReloadThatBringsThemOnline() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) CytavoApp.getInstance()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Kept so the same network can be put back before the reload.
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		open();
		// Two seconds of looper time let the offline attempt finish, leaving no cards and a reload
		// button in the empty area.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(0, cards.getCardCount());
		View reload = ((ViewGroup) cards.findViewById(R.id.layoutEmpty)).getChildAt(0).findViewById(R.id.btnEvent);

		shadowOf(connectivity).setActiveNetworkInfo(network);
		reload.performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return cards.getCardCount() == 5;
			}
		});
		assertEquals(View.VISIBLE, cards.findViewById(R.id.layoutSwitch).getVisibility());
	}

	@Test
	public void theCardsLeftAtStopComeBackAtTheNextStartEvenOffline() throws Exception {
		openCards();
		drag(-cards.cardView.getWidth() / 2f);
		// the ignore lands before the test ends, or it outlives the cleanup
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return serverHas("jobIgnores", "305");
			}
		});
		// The activity is destroyed and the network cut, so the cards seen next can only come from
		// what the app kept at stop.
		controller.pause().stop().destroy();
		ConnectivityManager connectivity = (ConnectivityManager) CytavoApp.getInstance()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		open();
		// There is no waitFor here: the kept cards must be there as soon as the screen opens, with
		// 304 on top after 305 was ignored.
		assertEquals(4, cards.getCardCount());
		assertEquals("304", cards.jid);
	}

	/** The HR of job 303 is interested in user 1001 too (seed): liking it offers a chat with the HR. */
	@Test
	public void likingAJobWhoseHrIsInterestedOffersAChatWithTheHr() throws Exception {
		openCards();
		// the first list's guide and the first ignore's hint come before the like, not over its dialog
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() instanceof GoudaFirstComingDialog;
			}
		});
		// Two ignores bring job 303 to the top, and the hint the first ignore shows is awaited, so
		// that the like's dialog comes after it.
		drag(-cards.cardView.getWidth() / 2f);
		drag(-cards.cardView.getWidth() / 2f);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() instanceof SingleButtonDialog;
			}
		});
		drag(cards.cardView.getWidth() / 2f);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() instanceof LayoutDialog;
			}
		});
		assertTrue(serverHas("jobFavs", "303"));
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.ll_chat_now).performClick();
		Intent chat = shadowOf(main).getNextStartedActivity();
		assertEquals(NewPrivateMessageChatUI.class.getName(), chat.getComponent().getClassName());
		// The chat screen gets 1003, the uid of job 303's HR, as its uid extra.
		assertEquals(1003, chat.getIntExtra("uid", 0));
		assertFalse(dialog.isShowing());
	}

	/** Touches the top card and moves it dx to the side (0: a tap). */
	private void drag(float dx) {
		View view = cards.cardView;
		// A card view that is not laid out has width 0, and every drag would then land on a single
		// point.
		assertTrue(view.getWidth() > 0);
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f;
		float y = view.getHeight() / 2f;
		// All three events share the down time t; the move comes 50 ms after it and the up 100 ms
		// after it.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		if (dx != 0) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
		// Idles so that the card view's handling of the up, and whatever it posts, has run before
		// the caller checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private boolean serverHas(String table, String jid) {
		synchronized (server.store) {
			for (JsonElement e : server.store.table(table)) {
				JsonObject row = e.getAsJsonObject();
				// Matches on both uid and jid, so rows that belong to other users do not count.
				if (row.get("uid").getAsInt() == 1001 && row.get("jid").getAsString().equals(jid)) {
					return true;
				}
			}
		}
		return false;
	}
}
