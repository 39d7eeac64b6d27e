/*
 * Drives the meet-people filter screens under Robolectric against an in-process server, signed in
 * as 1001. Each test fills in and confirms a filter form, or reuses one from history. It then
 * builds the members screen from the intent the form started. Finally it reads the server's
 * dashanFeelings table to see which likes and passes were stored. The saved filter history is
 * emptied before each test, and the teardown removes 1001's answers to 2001 and 2004, so one
 * test's rows do not reach the next.
 */
package com.cytavo.official.ui;

import static com.cytavo.official.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.TestSession;
import com.cytavo.official.bean.DashanFilterInfoHistoryBean;
import com.cytavo.official.cache.im.dao.DaoUtils;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.dict.DictItem;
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

import java.util.concurrent.Callable;

/**
 * The meet-people filter as the Meet tab's filter button opens it, the members it finds and the
 * filter history, signed in as user 1001.
 */
@RunWith(RobolectricTestRunner.class)
public class DashanFilterUITest {

	/**
	 * Returned by TestSession.signIn; its store is read and cleaned while holding the store's own
	 * lock.
	 */
	StandIn server;

	@Before
	public void signIn() throws Exception {
		server = TestSession.signIn(1001);
		// Saving null empties the filter history, so "entry 0" and the history row count only ever
		// see filters saved by the running test.
		AppPrefs.getInstance(CytavoApp.getInstance()).saveDashanFilterHistory(null);
	}

	@After
	public void signOut() {
		// The same lock answer() takes, so rows are not removed while the server is writing an
		// answer.
		synchronized (server.store) {
			// Only these two members are cleaned because they are the only ones the tests like or
			// pass; other rows in the table stay.
			for (int member : new int[] { 2001, 2004 }) {
				JsonObject answer = answer(member);
				// answer() gives null when 1001 sent nothing to that member, which is the case
				// after the tests that swipe no one.
				if (answer != null) {
					server.store.table("dashanFeelings").remove(answer);
				}
			}
		}
		// Static sign-in state is cleared so the next test starts signed out until its own signIn
		// runs.
		UserSession.currentUser = null;
		CytavoApp.token = null;
		DaoUtils.clearDaoSession();
	}

	/** A colleague filter: its members come, a like meets a member interested already, a pass is kept. */
	@Test
	public void aCompanyFilterFindsItsPeopleToLikeOrPass() throws Exception {
		// typeCode 2 opens the form on its colleague tab; without the extra it opens on industry,
		// as the second test checks.
		Intent intent = new Intent(CytavoApp.getInstance(), DashanFilterUI.class).putExtra("typeCode", 2);
		DashanFilterUI filter = Robolectric.buildActivity(DashanFilterUI.class, intent).setup().get();
		assertEquals("colleague", filter.tabHost.getCurrentTabTag());
		// Confirm stays disabled until a company is entered; the empty keyword field does not keep
		// it disabled.
		assertFalse(filter.confirmButton.isEnabled());
		filter.colleagueCorp.setText("Blue Peak");
		filter.colleagueKeywords.setText("");
		assertTrue(filter.confirmButton.isEnabled());
		filter.confirmButton.performClick();
		// Confirming stores the filter in history before the members screen starts: entry 0 has
		// the corp in its first param map and filter type 2.
		DashanFilterInfoHistoryBean history = AppPrefs.getInstance(filter).getDashanFilterHistory();
		assertEquals("Blue Peak", history.filterInfos.get(0).paramList.get(0).get("corp"));
		assertEquals(2, history.filterInfos.get(0).filterType);

		// Robolectric only records the started intent, so the members screen is built by hand from
		// it.
		Intent opened = shadowOf(filter).getNextStartedActivity();
		assertEquals(DashanSwitchFilterUI.class.getName(), opened.getComponent().getClassName());
		final DashanSwitchFilterUI members = Robolectric.buildActivity(DashanSwitchFilterUI.class, opened).setup().get();
		// Members arrive asynchronously; Blue Peak matches exactly two, with 2001 on top.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return members.getRemainingCount() == 2;
			}
		});
		assertEquals(2001, members.currentMember.uid);
		// A right swipe likes 2001; since 2001 was interested already, the wait also needs the
		// meeting dialog with its continue row.
		members.swipeRight();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return answer(2001) != null && ShadowDialog.getLatestDialog() != null
						&& ShadowDialog.getLatestDialog().findViewById(R.id.ll_accost_continue) != null;
			}
		});
		// Status 1 is what the like stored for 2001, while the pass on 2004 below stores 3.
		assertEquals(1, answer(2001).get("status").getAsInt());
		// Continue closes the meeting dialog so the next member, 2004, can be swiped left as a
		// pass.
		ShadowDialog.getLatestDialog().findViewById(R.id.ll_accost_continue).performClick();
		members.swipeLeft();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return answer(2004) != null;
			}
		});
		assertEquals(3, answer(2004).get("status").getAsInt());
	}

	/** An industry filter: product jobs of 1-3 years find Sun Li (2004), not the other members. */
	@Test
	public void aJobTypeAndWorkYearsFilterNarrowsTheMembers() throws Exception {
		DashanFilterUI filter = Robolectric.buildActivity(DashanFilterUI.class,
				new Intent(CytavoApp.getInstance(), DashanFilterUI.class)).setup().get();
		// With no typeCode extra the form opens on the industry tab.
		assertEquals("industry", filter.tabHost.getCurrentTabTag());
		// as the position and work-years pickers answer
		new DashanFilterPositionDialogSelectedListener(new DashanFilterPositionDialogClick(filter))
				.onItemSelected(new DictItem(2, "产品", 0));
		// Calling the listeners with dict items (position 2, work years 3) fills the form without
		// opening any picker dialog.
		new DashanFilterWorkYearDialogSelectedListener(new DashanFilterWorkYearDialogClick(filter))
				.onItemSelected(new DictItem(3, "1-3年"));
		filter.confirmButton.performClick();
		final DashanSwitchFilterUI members = Robolectric.buildActivity(DashanSwitchFilterUI.class,
				shadowOf(filter).getNextStartedActivity()).setup().get();
		// The wait ends on the first member seen; the count is then asserted as exactly 1, so a
		// larger set would fail here.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return members.getRemainingCount() > 0;
			}
		});
		assertEquals(1, members.getRemainingCount());
		assertEquals(2004, members.currentMember.uid);
	}

	/**
	 * Saves a Harbor colleague filter, reopens it from the history screen, then starts a new
	 * filter and deletes the saved one.
	 */
	@Test
	public void aSavedFilterIsReusedOrDeletedFromTheHistory() throws Exception {
		Intent intent = new Intent(CytavoApp.getInstance(), DashanFilterUI.class).putExtra("typeCode", 2);
		DashanFilterUI filter = Robolectric.buildActivity(DashanFilterUI.class, intent).setup().get();
		filter.colleagueCorp.setText("Harbor");
		filter.confirmButton.performClick();

		// The history screen gets the same colleague intent and lists only the Harbor filter saved
		// just above.
		DashanFilterHistoryUI history = Robolectric.buildActivity(DashanFilterHistoryUI.class, intent).setup().get();
		assertEquals(1, history.historyList.getChildCount());
		history.historyList.getChildAt(0).performClick();
		Intent opened = shadowOf(history).getNextStartedActivity();
		final DashanSwitchFilterUI members = Robolectric.buildActivity(DashanSwitchFilterUI.class, opened).setup().get();
		// An empty result is shown as a single child inside layoutEmpty.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ((ViewGroup) members.findViewById(R.id.layoutEmpty)).getChildCount() == 1;
			}
		});
		// 2002 of Harbor Logistics has an answer from 1001 already: nobody is left to find.
		history.findViewById(R.id.filter_history_new).performClick();
		// The new-filter button starts the filter form again.
		assertEquals(DashanFilterUI.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
		// Deleting the only row empties both the shown list and the stored history.
		history.historyList.getChildAt(0).findViewById(R.id.filter_history_delete).performClick();
		assertEquals(0, history.historyList.getChildCount());
		assertEquals(0, AppPrefs.getInstance(history).getDashanFilterHistory().filterInfos.size());
	}

	/**
	 * Returns the first dashanFeelings row sent from 1001 to the member, or null when there is
	 * none.
	 */
	private JsonObject answer(int member) {
		synchronized (server.store) {
			for (JsonElement e : server.store.table("dashanFeelings")) {
				JsonObject row = e.getAsJsonObject();
				if (row.get("from").getAsInt() == 1001 && row.get("to").getAsInt() == member) {
					return row;
				}
			}
			return null;
		}
	}
}
