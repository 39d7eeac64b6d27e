/*
 * Drives the job search screen against a StandIn server that each test starts, signed in as user
 * 1001 with a ticket from the server's store. Setup opens the job picker and taps its search
 * control, then builds the search screen from the intent the picker started, so the screen's
 * result can be handed back to the picker. Searches are typed into the edit field and fired with
 * the keyboard's search action. Waits poll until the server's asynchronous answers reach the
 * screen's lists, and the store's tables are then read to check which favourites were kept.
 */
package com.cytavo.official.ui;

import static com.cytavo.official.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.MySubJobResponseBean;
import com.cytavo.official.bean.User;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.util.UserSession;
import com.cytavo.server.StandIn;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The job search screen: the server's jobs for the words, a row's favourite kept by the server,
 * and a tapped row handed back to the chat's job picker, which opens the search.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsActivityTest {

	/**
	 * Started fresh for each test; its store is read directly to see which favourites the screen's
	 * requests left behind.
	 */
	private StandIn server;
	private SelectJobActivity picker;
	/**
	 * Kept so the search screen's result can be replayed to the picker through receiveResult, as
	 * if the picker had started it for a result.
	 */
	private Intent opened;
	private SearchJobsActivity screen;

	@Before
	public void open() throws Exception {
		// The session user, the app token and the stored uid are all set before any activity is
		// built, because the screens read them as they start.
		server = StandIn.startForApp();
		User user = new User();
		user.setUserId("1001");
		user.setT(server.store.issueTicket(1001));
		UserSession.currentUser = user;
		CytavoApp.token = user.getT();
		AppPrefs.getInstance(CytavoApp.getInstance()).setUid("1001");
		picker = Robolectric.buildActivity(SelectJobActivity.class).setup().get();
		picker.findViewById(R.id.select_job_search).performClick();
		// The intent the picker's search tap started; building the search screen from it makes the
		// result path match a real tap.
		opened = shadowOf(picker).getNextStartedActivity();
		screen = Robolectric.buildActivity(SearchJobsActivity.class, opened).setup().get();
	}

	@Test
	public void foundJobIsFavouredAndPicked() throws Exception {
		search("developer");
		// One server job matches the word, so the wait ends once that single answer has reached
		// jobList.
		waitFor(() -> screen.jobList.size() == 1);
		row(0).findViewById(R.id.bt_interist).performClick();
		waitFor(() -> screen.jobs.get(0).isFav);
		// The favourites table, serialised as JSON, must hold a row pairing uid 1001 with job 301,
		// the job found.
		assertTrue(server.store.table("jobFavs").toString().contains("\"uid\":1001,\"jid\":301"));

		ListView list = screen.loader.getRefreshableView();
		list.performItemClick(row(0), 0, 0);
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		// The picker receives the search screen's result and passes the job on in its own result
		// under job_key, where the name is checked.
		shadowOf(picker).receiveResult(opened, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
		MySubJobResponseBean.Job job = (MySubJobResponseBean.Job) shadowOf(picker).getResultIntent().getSerializableExtra("job_key");
		assertEquals("Android Developer", job.name);
	}

	@Test
	public void twoRowsTappedBeforeTheFirstAnswerAreBothMarked() throws Exception {
		// Clears earlier favourites so both rows start unmarked; the finally block repeats it so
		// later tests see no leftover rows.
		dropFavs();
		try {
			search("blue peak");
			waitFor(() -> screen.jobList.size() == 2);
			// A one-element array, so the anonymous observer can count redraws from inside the
			// callback.
			final int[] redraws = {0};
			screen.adapter.registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					redraws[0]++;
				}
			});
			// Both taps are made before either answer arrives; each answer must mark its own row
			// rather than only the last one tapped.
			row(0).findViewById(R.id.bt_interist).performClick();
			row(1).findViewById(R.id.bt_interist).performClick();
			// both favourites are kept and both answers have redrawn the list
			waitFor(() -> redraws[0] >= 2 && favs().contains("\"uid\":1001,\"jid\":301")
					&& favs().contains("\"uid\":1001,\"jid\":302"));
			// Checked only after both answers have redrawn the list and both favourites are
			// stored, so neither can still be in flight.
			assertTrue("row 0 marked", screen.jobs.get(0).isFav);
			assertTrue("row 1 marked", screen.jobs.get(1).isFav);
			// Rows are rebuilt from the adapter here, so the label reflects each job's state after
			// both answers.
			assertEquals("已感兴趣", ((TextView) row(0).findViewById(R.id.bt_interist)).getText().toString());
			assertEquals("已感兴趣", ((TextView) row(1).findViewById(R.id.bt_interist)).getText().toString());
		} finally {
			dropFavs();
		}
	}

	@Test
	public void emptyWordsAreRefused() throws Exception {
		// Only spaces are entered; they count as empty, and the refusal toast is shown at once
		// without any request.
		search("  ");
		assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unknownJobIsNotFavoured() throws Exception {
		search("developer");
		waitFor(() -> screen.jobList.size() == 1);
		// The job id is changed locally to one the server has no job for, so the favourite request
		// should be refused.
		screen.jobs.get(0).jid = "999";
		row(0).findViewById(R.id.bt_interist).performClick();
		// There is no state change to wait for on a refusal, so a fixed idle period lets the
		// answer come back before the checks.
		idle();
		assertFalse(server.store.table("jobFavs").toString().contains("999"));
		assertFalse(screen.jobs.get(0).isFav);
	}

	private String favs() {
		// Locked on the store so that reading the table does not overlap the server thread's
		// writes while waitFor polls it.
		synchronized (server.store) {
			return server.store.table("jobFavs").toString();
		}
	}

	/** Takes user 1001's job favourites off the server. */
	private void dropFavs() {
		JsonArray favs = server.store.table("jobFavs");
		// Walks backwards so that removing an entry does not shift the entries still to be
		// checked; with three rows, removing index 2 leaves 1 and 0 in place.
		for (int i = favs.size() - 1; i >= 0; i--) {
			if (favs.get(i).getAsJsonObject().get("uid").getAsInt() == 1001) {
				favs.remove(i);
			}
		}
	}

	private void search(String words) {
		screen.searchEditText.setText(words);
		// Fires the same handler as the keyboard's search key, which reads the field's text set
		// just above.
		screen.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	private View row(int position) {
		ListView list = screen.loader.getRefreshableView();
		// A null convert view makes the adapter inflate a new row for the position on each call,
		// so the row shows the job's current state.
		return list.getAdapter().getView(position, null, list);
	}

	/** Lets the server's refusal come back. */
	private static void idle() throws Exception {
		// Ten rounds of 100 ms real sleep plus 100 ms of main-looper time, about a second in
		// total, so the server thread can answer and its callback runs on the main looper.
		for (int i = 0; i < 10; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}
}
