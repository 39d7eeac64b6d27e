/*
 * Tests the favourites screen's two lists, collected jobs and collected projects, for user 1001.
 * Before each test the job and project favourite tables are emptied and reseeded with two job
 * favourites and one project favourite. signIn builds the activity and waits on its positionList
 * and schoolList. Tests then call refresh listeners, swipe-menu clicks or the shared drag helper
 * directly, and check rendered rows, the footer and loading views, and the store. Tests that
 * change a job row or ApiConfig.favBaseUrl undo it in finally, because the server and that static
 * field outlive each test.
 */
package com.cytavo.official.ui;

import static com.cytavo.official.ui.CytavoLoginTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.TestSession;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.util.UserSession;
import com.cytavo.official.widget.PullToRefreshLayoutTest;
import com.cytavo.server.StandIn;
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
 * My favourites as the me tab opens them: user 1001 collected two jobs (as a job detail stores
 * them) and one school project. A job opens its detail; one is removed with the swipe menu.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCollectActivityTest {

	StandIn server;
	MyCollectActivity collect;

	@Before
	public void signIn() throws Exception {
		server = TestSession.signInUser(1001);
		synchronized (server.store) {
			// the server outlives each test: start from these favourites only
			for (String table : new String[] { "jobFavs", "projectFavs" }) {
				// Empties each table in place, by index, until size() reaches zero.
				while (server.store.table(table).size() > 0) {
					server.store.table(table).remove(0);
				}
			}
			fav("jobFavs", "jid", "303");
			fav("jobFavs", "jid", "301");
			fav("projectFavs", "projectId", "602");
		}
		collect = Robolectric.buildActivity(MyCollectActivity.class,
				new Intent(CytavoApp.getInstance(), MyCollectActivity.class)).setup().get();
		// Both lists load asynchronously, so setup waits for exactly the seeded counts: two jobs
		// and one project.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return collect.positionList.size() == 2 && collect.schoolList.size() == 1;
			}
		});
	}

	/**
	 * Every caller must hold the store's lock; each call here sits inside a synchronized
	 * (server.store) block.
	 */
	void fav(String table, String field, String id) {
		JsonObject row = new JsonObject();
		row.addProperty("uid", 1001);
		row.addProperty(field, id);
		// Each row records uid 1001 and the current time in milliseconds, so rows added later
		// never carry an earlier time.
		row.addProperty("time", System.currentTimeMillis());
		server.store.table(table).add(row);
	}

	@After
	public void signOut() {
		// Only the static session is reset; the server tables are reseeded by the next signIn.
		UserSession.currentUser = null;
		CytavoApp.token = null;
	}

	static String text(ListView list, int position, int id) {
		// Builds a fresh row view with no recycled view, so the text is what the adapter would
		// show now.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	@Test
	public void aCollectedJobOpensItsDetailAndAProjectShows() throws Exception {
		// newest first
		assertEquals("Blue Peak Software", text(collect.listView, 0, R.id.companyName));
		assertEquals("Red Lantern Foods", text(collect.listView, 1, R.id.companyName));
		assertEquals("Red Lantern Foods management trainees", text(collect.pagedListView, 0, R.id.nameLayout));

		// Clicking row 1 opens JobInfoActivity with every collected jid and the tapped index,
		// instead of a single job.
		collect.listView.performItemClick(null, 1, 1);
		Intent detail = shadowOf(collect).getNextStartedActivity();
		assertEquals(JobInfoActivity.class.getName(), detail.getComponent().getClassName());
		assertArrayEquals(new String[] { "301", "303" }, detail.getStringArrayExtra("jids"));
		assertEquals(1, detail.getIntExtra("clickIndex", -1));
	}

	@Test
	public void aJobIsRemovedWithTheSwipeMenu() throws Exception {
		// Child 1 of the rebuilt row is the swipe-menu action; its click opens a dialog whose
		// first choice removes the favourite.
		ViewGroup row = (ViewGroup) collect.listView.getAdapter().getView(0, null, collect.listView);
		row.getChildAt(1).performClick();
		ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list);
		choices.performItemClick(null, 0, 0);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return collect.positionList.size() == 1;
			}
		});
		assertEquals("Red Lantern Foods", text(collect.listView, 0, R.id.companyName));
		synchronized (server.store) {
			// The removal reaches the server as well, leaving one jobFavs row.
			assertEquals(1, server.store.table("jobFavs").size());
		}
	}

	/** A collected job whose salary is words, not a number, shows them as they came. */
	@Test
	public void aSalaryInWordsShowsAsItCame() throws Exception {
		synchronized (server.store) {
			// Replaces job 301's realSalary with text; finally removes the property so later tests
			// see the job without it.
			server.store.find("jobs", "id", "301").addProperty("realSalary", "面议");
		}
		try {
			// as pulling the list down does
			new CollectPositionRefreshListener(collect).onRefresh(collect.positionRefresh);
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return "面议".equals(collect.positionList.get(0).getRealSalary());
				}
			});
			assertEquals("面议", text(collect.listView, 0, R.id.salary));
		} finally {
			synchronized (server.store) {
				server.store.find("jobs", "id", "301").remove("realSalary");
			}
		}
	}

	/** Removing a job from a full page keeps the next page within reach. */
	@Test
	public void aRemovedJobLeavesTheNextPage() throws Exception {
		synchronized (server.store) {
			// Adds PAGE_SIZE - 1 duplicate favourites to the two seeded ones, making PAGE_SIZE + 1
			// in all: with a PAGE_SIZE of 10, 11 favourites exist and the first page holds 10.
			for (int i = 0; i < MyCollectActivity.PAGE_SIZE - 1; i++) {
				fav("jobFavs", "jid", "301");
			}
		}
		new CollectPositionRefreshListener(collect).onRefresh(collect.positionRefresh);
		waitFor(() -> collect.positionList.size() == MyCollectActivity.PAGE_SIZE);
		ViewGroup row = (ViewGroup) collect.listView.getAdapter().getView(0, null, collect.listView);
		row.getChildAt(1).performClick();
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).performItemClick(null, 0, 0);
		// After one removal the list holds PAGE_SIZE - 1 rows, and the footer's parent must stay
		// visible so the remaining favourite can still be loaded as a next page.
		waitFor(() -> collect.positionList.size() == MyCollectActivity.PAGE_SIZE - 1);
		assertEquals(View.VISIBLE, ((View) collect.footerView.getParent()).getVisibility());
	}

	/** A pull-down refresh that fails ends as failed; a next page that fails can be asked for again. */
	@Test
	public void aFailedRefreshOrNextPageEnds() throws Exception {
		// The static URL is saved so finally can restore it for later tests.
		String url = ApiConfig.favBaseUrl;
		// Favourites requests now go to a local port the test expects to refuse connections, so
		// both the refresh and the next page fail.
		ApiConfig.favBaseUrl = "http://127.0.0.1:1/";
		try {
			// Simulates the pull-down gesture through the shared drag helper rather than calling
			// the listener.
			PullToRefreshLayoutTest.drag(collect.positionRefresh, 100, 500);
			TextView header = (TextView) collect.positionRefresh.getChildAt(0);
			waitFor(() -> collect.getString(R.string.ptr_refresh_fail_label).equals(header.getText().toString()));

			((View) collect.footerView.getParent()).performClick();
			assertEquals(View.VISIBLE, collect.loadingLayout.getVisibility());
			waitFor(() -> collect.loadingLayout.getVisibility() == View.GONE);
			// nextPage is still 1 after the failure, so a later tap asks for the same page again.
			assertEquals(1, collect.nextPage);
		} finally {
			ApiConfig.favBaseUrl = url;
		}
	}

	@Test
	public void aRefreshWithNothingCollectedShowsTheEmptyView() throws Exception {
		synchronized (server.store) {
			// Removes the only project favourite, so the refresh returns an empty list.
			server.store.table("projectFavs").remove(0);
		}
		// as pulling the list down does
		new CollectSchoolRefreshListener(collect).onRefresh(collect.schoolRefresh);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return collect.schoolList.isEmpty();
			}
		});
		// The empty view is looked up in the second page's view, the projects page.
		assertEquals(View.VISIBLE, collect.pages.get(1).findViewById(R.id.collect_empty).getVisibility());
	}
}
