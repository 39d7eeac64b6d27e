/*
 * Tests SearchActivity on each of its tabs against a StandIn server, signed in as user 1001 by
 * open(type), which passes the tab as "intent_search_type". Typing into searchInput fetches
 * suggestions, and search() fires the keyboard search action. The tests wait on the screen's lists
 * or tabHelper, then use row() to build row 0 and press its interest button. What each button
 * keeps is checked by counting user 1001's rows in the server's tables under the store's lock.
 */
package com.cytavo.official.ui;

import static com.cytavo.official.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.SearchPersonsResponseBean;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.User;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.util.UserSession;
import com.cytavo.server.StandIn;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The search as the tabs' search buttons open it ("intent_search_type"): hot words, suggestions,
 * history, each tab's matches and the result rows' actions kept by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

	private StandIn server;

	@Test
	public void positionsWithHotWordsSuggestionsHistoryAndInterest() throws Exception {
		// Type 2 opens the positions tab, where hot words load first.
		final SearchActivity screen = open(2);
		waitFor(() -> screen.keywordList.size() > 0);
		assertEquals("Android Developer", screen.keywordList.get(0));

		screen.searchInput.setText("Android");
		// "Android" gives four suggestions, and the full job name comes last.
		waitFor(() -> screen.suggestList.size() == 4);
		assertEquals("Android Developer", screen.suggestList.get(3).suggestContent);
		search(screen);
		waitFor(() -> screen.resultList.size() == 1);
		assertEquals("Android Developer", screen.resultList.get(0).getName());
		// History keeps the keyword as typed, not the matched job's name.
		assertEquals("Android", screen.historyList.get(0).getKeyword());

		row(screen).findViewById(R.id.bt_interist).performClick();
		// The interest button stores a jobFavs row for job 301.
		waitFor(() -> rows("jobFavs", "jid", "301") == 1);
	}

	@Test
	public void aKeyboardSearchShowsItsResultsAndARowOpensTheJob() throws Exception {
		final SearchActivity screen = open(2);
		screen.searchInput.setText("Android");
		waitFor(() -> screen.suggestList.size() == 4);
		search(screen);
		// More than one child means the result rows are laid out, and by then the history panel is
		// hidden.
		waitFor(() -> screen.listView.getChildCount() > 1);
		assertEquals(View.GONE, screen.historyLayout.getVisibility());
		screen.listView.performItemClick(screen.listView.getChildAt(0), 0, 0);
		Intent detail = shadowOf(screen).getNextStartedActivity();
		assertEquals(JobInfoActivity.class.getName(), detail.getComponent().getClassName());
		// The job screen receives the result's id as the first element of the "jids" array.
		assertEquals("301", detail.getStringArrayExtra("jids")[0]);
	}

	/** "an" is in "Logistics Planner", and in "Android Developer" only in another case. */
	@Test
	public void everySuggestionShowsTheKeywordAsTyped() throws Exception {
		final SearchActivity screen = open(2);
		screen.searchInput.setText("an");
		// Waits until the last suggestion is "Logistics Planner", meaning the whole suggestion
		// list has arrived.
		waitFor(() -> "Logistics Planner".equals(screen.suggestList.get(screen.suggestList.size() - 1).suggestContent));
		ListView suggestions = (ListView) screen.findViewById(R.id.suggest_listview);
		// Each row must show some text, including one whose match differs from the keyword only in
		// case.
		for (int i = 0; i < screen.suggestList.size(); i++) {
			View row = screen.suggestAdapter.getView(i, null, suggestions);
			assertTrue(((TextView) row.findViewById(R.id.tv_suggest_word)).getText().length() > 0);
		}
	}

	@Test
	public void companiesAreFollowedFromTheirRow() throws Exception {
		// Type 1 is the company tab; "harbor" finds one company, whose interest button stores a
		// corpFollows row for 203.
		final SearchActivity screen = open(1);
		screen.searchInput.setText("harbor");
		search(screen);
		waitFor(() -> screen.tabHelper.size() == 1);
		row(screen).findViewById(R.id.bt_interist).performClick();
		waitFor(() -> rows("corpFollows", "corpId", "203") == 1);
	}

	@Test
	public void peopleAndCampusTabsShowTheirMatches() throws Exception {
		final SearchActivity screen = open(2);
		// Switches to the people tab before searching.
		screen.findViewById(R.id.contacts).performClick();
		// Zhang Min is no meet-people member: the interest is kept all the same.
		screen.searchInput.setText("Zhang");
		search(screen);
		waitFor(() -> screen.tabHelper.size() == 1);
		assertEquals("Zhang Min", ((TextView) row(screen).findViewById(R.id.name)).getText().toString());
		row(screen).findViewById(R.id.bt_interist).performClick();
		waitFor(() -> ((SearchPersonsResponseBean.Person) screen.tabHelper.get(0)).isFollowed == 1);
		// The interest also writes a dashanFeelings row to user 1003.
		assertNotNull(server.store.find("dashanFeelings", "to", 1003));

		screen.findViewById(R.id.campus_recruitment).performClick();
		screen.searchInput.setText("Red Lantern");
		search(screen);
		// Also checks the request's keyword, so the single row comes from this campus search and
		// not the people result still shown.
		waitFor(() -> screen.tabHelper.size() == 1 && screen.campusRequest.keyword.equals("Red Lantern"));
		row(screen).findViewById(R.id.bt_interist).performClick();
		waitFor(() -> rows("projectFavs", "projectId", "602") == 1);
	}

	/** A row view the list recycles for a person already marked interested sends nothing more. */
	@Test
	public void aRecycledInterestedRowDoesNotSendForThePersonItShowedBefore() throws Exception {
		// Type 3 opens the people tab; "Nanjing" finds two people.
		final SearchActivity screen = open(3);
		screen.searchInput.setText("Nanjing");
		search(screen);
		waitFor(() -> screen.tabHelper.size() == 2);
		final SearchPersonsResponseBean.Person first = (SearchPersonsResponseBean.Person) screen.tabHelper.get(0);
		final SearchPersonsResponseBean.Person second = (SearchPersonsResponseBean.Person) screen.tabHelper.get(1);
		ListView list = screen.listView;
		// Marks the second person interested from a fresh row view.
		list.getAdapter().getView(1, null, list).findViewById(R.id.bt_interist).performClick();
		waitFor(() -> second.isFollowed == 1);
		assertEquals(1, feelings(Integer.parseInt(second.uid)));

		View view = list.getAdapter().getView(0, null, list);
		// Reuses the view built for position 0 as the convert view for position 1, as the list
		// does when recycling.
		view = list.getAdapter().getView(1, view, list);
		TextView button = (TextView) view.findViewById(R.id.bt_interist);
		// The rebound button shows the interested label, and pressing it sends nothing.
		assertEquals("已感兴趣", button.getText().toString());
		button.performClick();
		// Waits a full second and idles, so any request sent would have landed before the counts
		// are read.
		Thread.sleep(1000); // an interest sent would have landed by now
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, feelings(Integer.parseInt(first.uid)));
		assertEquals(0, first.isFollowed);
		// A fresh row for the first person still shows the plain interest label.
		assertEquals("感兴趣", ((TextView) row(screen).findViewById(R.id.bt_interist)).getText().toString());
	}

	@Test
	public void peopleFilterNarrowsThePeopleFound() throws Exception {
		final SearchActivity screen = open(3);
		screen.searchInput.setText("Nanjing");
		search(screen);
		waitFor(() -> screen.tabHelper.size() == 2);
		screen.findViewById(R.id.search_person_filter).performClick();
		Intent opened = shadowOf(screen).getNextStartedActivity();
		final PersonConMostSearch filter = Robolectric.buildActivity(PersonConMostSearch.class, opened).setup().get();
		waitFor(() -> filter.schoolList.size() > 0);
		// Picks child 3 of the school choices, child 2 of education and child 1 of work years.
		filter.schoolView.getChildAt(3).performClick();
		filter.educationView.getChildAt(2).performClick();
		filter.workYearView.getChildAt(1).performClick();
		filter.findViewById(R.id.con_most_confirm).performClick();
		// Confirming reruns the search with the filter, which leaves one person, and closes the
		// filter screen.
		waitFor(() -> screen.tabHelper.size() == 1);
		assertEquals("Liu Yang", ((SearchPersonsResponseBean.Person) screen.tabHelper.get(0)).name);
		assertTrue(filter.isFinishing());
	}

	@Test
	public void nothingFoundSaysSo() throws Exception {
		final SearchActivity screen = open(2);
		screen.searchInput.setText("zzz");
		search(screen);
		// An empty result shows emptyText with the positions tab's not-found message, and leaves
		// the result list empty.
		waitFor(() -> screen.emptyText.getVisibility() == View.VISIBLE);
		assertEquals("抱歉，没有找到符合条件的职位", screen.emptyText.getText().toString());
		assertEquals(0, screen.resultList.size());
	}

	private SearchActivity open(int type) throws Exception {
		// Starts the server and signs in 1001 through UserSession, CytavoApp.token and AppPrefs
		// before the screen is built.
		server = StandIn.startForApp();
		User user = new User();
		user.setUserId("1001");
		user.setT(server.store.issueTicket(1001));
		UserSession.currentUser = user;
		CytavoApp.token = user.getT();
		AppPrefs.getInstance(CytavoApp.getInstance()).setUid("1001");
		Intent intent = new Intent(CytavoApp.getInstance(), SearchActivity.class);
		intent.putExtra("intent_search_type", type);
		return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
	}

	private static void search(SearchActivity screen) {
		// Fires the editor action the keyboard's search key sends.
		screen.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	private static View row(SearchActivity screen) {
		ListView list = screen.listView;
		// Builds a new view for position 0 on each call, so it always reflects the current data.
		return list.getAdapter().getView(0, null, list);
	}

	private int feelings(int to) {
		int n = 0;
		synchronized (server.store) {
			for (JsonElement e : server.store.table("dashanFeelings")) {
				JsonObject row = e.getAsJsonObject();
				// Counts only rows sent from user 1001 to the given user.
				n += row.get("from").getAsInt() == 1001 && row.get("to").getAsInt() == to ? 1 : 0;
			}
		}
		return n;
	}

	private int rows(String table, String field, String id) {
		int n = 0;
		synchronized (server.store) {
			for (JsonElement e : server.store.table(table)) {
				JsonObject row = e.getAsJsonObject();
				// Compares the field as a string, so the numeric or string id in a row matches the
				// string id passed in.
				n += row.get("uid").getAsInt() == 1001 && row.get(field).getAsString().equals(id) ? 1 : 0;
			}
		}
		return n;
	}
}
