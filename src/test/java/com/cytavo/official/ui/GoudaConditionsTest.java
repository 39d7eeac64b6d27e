/*
 * Drives the card condition screens under Robolectric with 1001 signed in. It picks a city and
 * saves a filter as a subscription, reuses or deletes saved filters from history, and changes the
 * current conditions. Results are checked in the app's saved chance filter history and in the
 * server's chanceFilters, jobFavs and jobIgnores tables. The history is emptied before each test
 * and every row for 1001 in those tables is removed after it. pickCity is shared with the chance
 * card tests.
 */
package com.cytavo.official.ui;

import static com.cytavo.official.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.TestSession;
import com.cytavo.official.bean.ChanceFilterInfoHistoryBean;
import com.cytavo.official.bean.FilterInfoBean;
import com.cytavo.official.cache.im.dao.DaoUtils;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.util.UserSession;
import com.cytavo.official.widget.PositionDetailDialog;
import com.cytavo.server.StandIn;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Card conditions as the chance cards' filter button opens them, the filtered cards, and the
 * filter history, signed in as user 1001.
 */
@RunWith(RobolectricTestRunner.class)
public class GoudaConditionsTest {

	StandIn server;

	@Before
	public void signIn() throws Exception {
		server = TestSession.signIn(1001);
		// Saving null empties the history, so indexes into it start at this test's own entries.
		AppPrefs.getInstance(CytavoApp.getInstance()).saveChanceFilterHistory(null);
	}

	@After
	public void signOut() {
		synchronized (server.store) {
			for (String table : new String[] { "jobFavs", "jobIgnores", "chanceFilters" }) {
				while (server.store.find(table, "uid", 1001) != null) {
					// find gives one row per call, so rows are removed until none for 1001 is
					// left.
					server.store.table(table).remove(server.store.find(table, "uid", 1001));
				}
			}
		}
		UserSession.currentUser = null;
		CytavoApp.token = null;
		DaoUtils.clearDaoSession();
	}

	/** Picks province, then city, in the city picker the text view opens. */
	public static void pickCity(View view, int province, int city) {
		// Each idle lets the picker's posted work run: first the dialog opens, then the province
		// click fills the second list, and the last 300 ms let the picked city reach the view.
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Dialog picker = ShadowDialog.getLatestDialog();
		shadowOf((ListView) picker.findViewById(R.id.singledict_lv)).performItemClick(province);
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf((ListView) picker.findViewById(R.id.secondarydict_lv)).performItemClick(city);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
	}

	@Test
	public void aCityConditionSavedAsSubscriptionOpensItsCardsAndIsKept() throws Exception {
		GoudaChanceModifyConditionUI conditions = Robolectric.buildActivity(GoudaChanceModifyConditionUI.class)
				.setup().get();
		// Save stays off until a city is picked; province 0, city 0 shows 北京.
		assertFalse(conditions.saveButton.isEnabled());
		pickCity(conditions.jobCityText, 0, 0);
		assertEquals("北京", conditions.jobCityText.getText().toString());
		conditions.saveButton.performClick();
		// Saving shows a PositionDetailDialog; even after its cancel button the filter reaches the
		// server, stored with city "1".
		PositionDetailDialog offer = (PositionDetailDialog) ShadowDialog.getLatestDialog();
		offer.findViewById(R.id.tv_cancel).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return GoudaConditionsTest.this.server.store.find("chanceFilters", "uid", 1001) != null;
			}
		});
		assertEquals("1", server.store.find("chanceFilters", "uid", 1001).get("city").getAsString());
		// The first history entry is titled by getFilterTitle with the picked city's name.
		assertEquals("北京", ChanceSwitchFilterUI.getFilterTitle(
				AppPrefs.getInstance(conditions).getChanceFilterHistory().filterInfos.get(0)));

		// The cards of the filter: Beijing's full-time job only (303).
		Intent opened = shadowOf(conditions).getNextStartedActivity();
		// The cards of the saved filter; a right swipe favourites 303, the only match.
		final ChanceSwitchFilterUI cards = Robolectric.buildActivity(ChanceSwitchFilterUI.class, opened).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return cards.items.size() == 1;
			}
		});
		assertEquals("303", cards.items.get(0).getJid());
		cards.swipeRight();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return has("jobFavs", "303");
			}
		});
	}

	@Test
	public void theHistoryReusesOrDeletesAFilter() throws Exception {
		// Two saved filters, a type 1 filter for city 3 and a blank one; the blank one is deleted
		// first.
		FilterInfoBean hangzhouInterns = new FilterInfoBean();
		hangzhouInterns.setFilterType(1);
		hangzhouInterns.setCity("3");
		hangzhouInterns.setCityName("杭州");
		ChanceFilterInfoHistoryBean history = new ChanceFilterInfoHistoryBean();
		history.filterInfos = new ArrayList<FilterInfoBean>();
		history.filterInfos.add(hangzhouInterns);
		history.filterInfos.add(new FilterInfoBean());
		AppPrefs.getInstance(CytavoApp.getInstance()).saveChanceFilterHistory(history);

		ChanceFilterHistoryUI screen = Robolectric.buildActivity(ChanceFilterHistoryUI.class).setup().get();
		assertEquals(2, screen.historyList.getChildCount());
		// Deleting row 1 removes it from the shown list and from the stored history at once.
		screen.historyList.getChildAt(1).findViewById(R.id.filter_history_delete).performClick();
		assertEquals(1, screen.historyList.getChildCount());
		assertEquals(1, AppPrefs.getInstance(screen).getChanceFilterHistory().filterInfos.size());

		// Clicking the remaining row opens its cards, titled with its city name.
		screen.historyList.getChildAt(0).performClick();
		Intent opened = shadowOf(screen).getNextStartedActivity();
		final ChanceSwitchFilterUI cards = Robolectric.buildActivity(ChanceSwitchFilterUI.class, opened).setup().get();
		assertEquals("杭州", ((TextView) cards.findViewById(R.id.chance_switch_title)).getText().toString());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return cards.items.size() == 1;
			}
		});
		// Hangzhou's internship (302); ignoring it leaves the filter empty.
		assertEquals("302", cards.items.get(0).getJid());
		cards.swipeLeft();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// A single child in layoutEmpty marks the empty stack.
				return has("jobIgnores", "302") && ((ViewGroup) cards.findViewById(R.id.layoutEmpty)).getChildCount() == 1;
			}
		});

		// The new-filter button starts the modify-conditions screen.
		screen.findViewById(R.id.filter_history_new).performClick();
		assertEquals(GoudaChanceModifyConditionUI.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void changedConditionsNeedACityAndAreKeptOnTheServer() throws Exception {
		// Condition type 0 is the one whose full-time city and keyword fields are filled in below.
		Intent intent = new Intent(CytavoApp.getInstance(), GoudaChanceChangeConditionUI.class)
				.putExtra("current_condition_type", 0);
		final GoudaChanceChangeConditionUI change = Robolectric.buildActivity(GoudaChanceChangeConditionUI.class, intent)
				.setup().get();
		// Search stays off until a city is picked.
		assertFalse(change.searchButton.isEnabled());
		// Province 2, city 0 is stored on the server as city "2", along with the keyword.
		pickCity(change.fullTimeCityText, 2, 0);
		change.fullTimeKeywordEdit.setText("Android");
		change.searchButton.performClick();
		// The screen finishes only after the server has saved the condition, so the row is read
		// after the wait.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return change.isFinishing();
			}
		});
		JsonElement saved = server.store.find("chanceFilters", "uid", 1001);
		assertEquals("2", saved.getAsJsonObject().get("city").getAsString());
		assertEquals("Android", saved.getAsJsonObject().get("keyword").getAsString());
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
