/*
 * Exercises the chance card screens under Robolectric with 1001 signed in, pressing buttons or
 * swiping cards and checking the server's jobFavs and jobIgnores tables. The once-only guide flags
 * are cleared before each test. Afterwards every row for 1001 is removed from the favourite,
 * ignore and filter tables, so each test starts from the same five cards. open() builds the card
 * screen and waits for a given card count, and has() looks up a job for 1001 under the store lock.
 */
package com.cytavo.official.ui;

import static com.cytavo.official.TestSession.waitFor;
import static com.cytavo.official.ui.GoudaConditionsTest.pickCity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.TestSession;
import com.cytavo.official.bean.FilterInfoBean;
import com.cytavo.official.cache.im.dao.DaoUtils;
import com.cytavo.official.util.AppPreferences;
import com.cytavo.official.util.UserSession;
import com.cytavo.official.widget.GoudaFirstComingDialog;
import com.cytavo.official.widget.LayoutDialog;
import com.cytavo.official.widget.SingleButtonDialog;
import com.cytavo.server.StandIn;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * The chance cards that the subscriptions open (all chances, or one subscribed filter), signed in
 * as user 1001.
 */
@RunWith(RobolectricTestRunner.class)
public class GoudaChanceUITest {

	StandIn server;

	@Before
	public void signIn() throws Exception {
		server = TestSession.signIn(1001);
		// The once-only guide flags outlast a test in a static store.
		AppPreferences.getInstance(CytavoApp.getInstance()).clearAll();
	}

	@After
	public void signOut() {
		synchronized (server.store) {
			for (String table : new String[] { "jobFavs", "jobIgnores", "chanceFilters" }) {
				// find gives one row per call, so the loop repeats until no row for 1001 is left.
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
	public void likeCollectsIgnoreDropsAndAnApplyOnTheDetailMovesTheCard() throws Exception {
		// The same flags that open() uses.
		Intent intent = new Intent(CytavoApp.getInstance(), GoudaChanceUI.class)
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		ActivityController<GoudaChanceUI> controller = Robolectric.buildActivity(GoudaChanceUI.class, intent).setup();
		final GoudaChanceUI cards = controller.get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return cards.getCardCount() == 5;
			}
		});
		// Five cards have loaded, with job 305 on top.
		assertEquals("305", cards.currentJid);
		// Right likes 305 and left ignores the next card, 304; both leave the stack, so three
		// remain.
		cards.rightButton.performClick();
		cards.leftButton.performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return has("jobFavs", "305") && has("jobIgnores", "304");
			}
		});
		assertEquals(3, cards.getCardCount());

		// Applied on the card's detail: the card leaves to the right without a favourite.
		long t = SystemClock.uptimeMillis();
		// A down and up at the frame's centre, 100 ms apart, is a tap, which opens the top card's
		// detail.
		float x = cards.swipeFrame.getWidth() / 2f, y = cards.swipeFrame.getHeight() / 2f;
		cards.swipeFrame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		cards.swipeFrame.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
		Intent detail = shadowOf(cards).getNextStartedActivity();
		assertEquals(GoudaJobInfoUI.class.getName(), detail.getComponent().getClassName());
		// An APPLY result from the detail removes the card at once, leaving two.
		shadowOf(cards).receiveResult(detail, Activity.RESULT_OK, new Intent().putExtra("operation", "APPLY"));
		assertEquals(2, cards.getCardCount());
		// The pause lets any favourite request for 303 reach the server before its absence is
		// checked.
		Thread.sleep(300);
		assertTrue(!has("jobFavs", "303"));
	}

	@Test
	public void aSubscribedFiltersCardsComeWithoutTheIgnoredOnes() throws Exception {
		// A full-time filter (type 0) for city 3, subscribed with id 7; only job 301 matches it.
		FilterInfoBean hangzhou = new FilterInfoBean();
		hangzhou.setCity("3");
		hangzhou.setFilterType(0);
		Intent intent = new Intent(CytavoApp.getInstance(), ChanceSwitchConditionUI.class)
				.putExtra("filterId", 7).putExtra("filterType", 0)
				.putExtra("SUBSCRIBED_TITLE", "Hangzhou").putExtra("filterInfo", hangzhou);
		final ChanceSwitchConditionUI cards = Robolectric.buildActivity(ChanceSwitchConditionUI.class, intent)
				.setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return cards.getRemainingCount() == 1;
			}
		});
		assertEquals("301", cards.currentJid);
		cards.swipeLeft();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return has("jobIgnores", "301");
			}
		});
		// Reloading after ignoring 301 must bring no cards, so ignored jobs are left out of the
		// filter's results.
		cards.reload();
		Thread.sleep(500);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return cards.getRemainingCount() == 0;
			}
		});
	}

	/** The cards as SubscribeConditionHandler opens them, once count cards have come. */
	private GoudaChanceUI open(int count) throws Exception {
		Intent intent = new Intent(CytavoApp.getInstance(), GoudaChanceUI.class)
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		GoudaChanceUI cards = Robolectric.buildActivity(GoudaChanceUI.class, intent).setup().get();
		// count is 5 on a fresh session and 3 when two cards were already swiped earlier in the
		// same test.
		waitFor(() -> cards.getCardCount() == count);
		return cards;
	}

	@Test
	public void theFirstComingIgnoreAndRightSwipeGuidesShowOnce() throws Exception {
		GoudaChanceUI cards = open(5);
		// The first visit shows the first-coming dialog; the first ignore then shows a
		// single-button dialog, and the first like a layout dialog with a guide view.
		assertTrue(ShadowDialog.getLatestDialog() instanceof GoudaFirstComingDialog);
		cards.leftButton.performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof SingleButtonDialog);
		cards.rightButton.performClick();
		waitFor(() -> cards.guideView != null);
		assertTrue(ShadowDialog.getLatestDialog() instanceof LayoutDialog);

		// The next visit shows none of them again.
		int shown = ShadowDialog.getShownDialogs().size();
		// A second visit in the same test must add no dialog; its ignore and like show toasts
		// instead, which the wait counts.
		GoudaChanceUI again = open(3);
		again.leftButton.performClick();
		again.rightButton.performClick();
		waitFor(() -> ShadowToast.shownToastCount() == 2);
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void conditionsChangedAfterIgnoresNarrowTheCards() throws Exception {
		GoudaChanceUI cards = open(5);
		// A threshold of 1 makes the very first ignore start the change-conditions screen.
		cards.ignoreThreshold = 1;
		cards.leftButton.performClick();
		Intent change = shadowOf(cards).getNextStartedActivity();
		GoudaChanceChangeConditionUI conditions = Robolectric.buildActivity(GoudaChanceChangeConditionUI.class, change)
				.setup().get();
		// Province 0, city 0 is picked in the full-time city picker before searching.
		pickCity(conditions.fullTimeCityText, 0, 0);
		conditions.searchButton.performClick();
		waitFor(() -> conditions.isFinishing());
		// The OK result is handed back by hand; the cards then reload under the new condition.
		shadowOf(cards).receiveResult(change, Activity.RESULT_OK, null);
		// Beijing's full-time job only (303).
		waitFor(() -> cards.getCardCount() == 1);
		assertEquals("303", cards.currentJid);
	}

	/**
	 * True when the table holds a row for 1001 with that job id; jid is compared as a string.
	 */
	private boolean has(String table, String jid) {
		synchronized (server.store) {
			for (JsonElement e : server.store.table(table)) {
				if (e.getAsJsonObject().get("uid").getAsInt() == 1001
						&& e.getAsJsonObject().get("jid").getAsString().equals(jid)) {
					return true;
				}
			}
		}
		return false;
	}
}
