/*
 * Exercises the job picker against the signed-in server that SignedInTest provides, editing that
 * server's store in place to shape what the lists return. The first test opens the other jobs tab
 * and finds it empty, moves the subscription's city, then finds a single match on the subscribed
 * tab, picks it and checks the result. The second test grows the job table past one page and
 * points the jobs address at an unreachable port for one "more" tap, then back for the next. Its
 * finally block restores the address, table and filter so later tests see the seed data.
 */
package com.cytavo.official.ui;

import static com.cytavo.official.ui.CytavoLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.SignedInTest;
import com.cytavo.official.bean.MySubJobResponseBean;
import com.cytavo.official.network.ApiConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/**
 * The subscribed jobs as the chat's "share a job" opens them (user 1001, whose job subscription
 * is internships in Beijing): none matching, then the one matching it, which picked goes back.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectJobActivityTest extends SignedInTest {

	@Test
	public void theSubscribedJobsAreListedAndOneIsPicked() throws Exception {
		// as the chat's plus menu starts it
		final SelectJobActivity select = Robolectric.buildActivity(SelectJobActivity.class,
				new Intent(CytavoApp.getInstance(), SelectJobActivity.class)).setup().get();
		// no job is an internship in Beijing
		select.findViewById(R.id.select_job_tab_other).performClick();
		// The list is hidden once an empty answer has arrived, and that is when the empty view can
		// be checked.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list(select).getVisibility() == View.GONE;
			}
		});
		assertEquals(View.VISIBLE, select.findViewById(R.id.emtytext).getVisibility());
		assertEquals(select.getString(R.string.other_pub_jobs_empty),
				((TextView) select.findViewById(R.id.empty_tv)).getText().toString());
		// Locked because the server thread reads the same store while it answers the picker's
		// requests.
		synchronized (server.store) {
			// the subscription moved to Hangzhou, as the conditions screen saves it
			server.store.find("campusFilters", "id", 3).addProperty("cityId", 3);
		}
		select.findViewById(R.id.select_job_tab_my).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The adapter counts footer views as items, so a count above the footers means job
				// rows have arrived.
				return list(select).getAdapter().getCount() > list(select).getFooterViewsCount();
			}
		});
		ListView list = list(select);
		// Exactly one subscribed job matches once the filter's city has moved.
		assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Backend Intern", ((TextView) row.findViewById(R.id.name)).getText().toString());
		assertEquals("Blue Peak Software", ((TextView) row.findViewById(R.id.corpName)).getText().toString());
		// Tapping the row finishes the picker with that job in its result under job_key.
		list.performItemClick(row, 0, 0);
		assertTrue(select.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
		assertEquals("302", ((MySubJobResponseBean.Job) shadowOf(select).getResultIntent()
				.getSerializableExtra("job_key")).jid);
	}

	/** "More" fails once; the next tap asks for the same page, so no job is skipped. */
	@Test
	public void aFailedNextPageIsAskedForAgain() throws Exception {
		JsonObject filter = server.store.find("campusFilters", "id", 3);
		JsonElement city = filter.get("cityId");
		JsonArray jobs = server.store.table("jobs");
		// The size before the copies are added, so the finally block can remove exactly those
		// copies: with N seed rows and 30 added, it removes index N until the size is N again.
		int added = jobs.size();
		String url = ApiConfig.myJobsUrl;
		synchronized (server.store) {
			filter.addProperty("cityId", 3);
			for (int i = 0; i < 30; i++) {
				// Each clone is a deep copy of job 302 given ids 9000 to 9029, so no two table
				// entries share one object.
				JsonObject copy = server.store.find("jobs", "id", 302).deepCopy();
				copy.addProperty("id", 9000 + i);
				jobs.add(copy);
			}
		}
		try {
			final SelectJobActivity select = Robolectric.buildActivity(SelectJobActivity.class,
					new Intent(CytavoApp.getInstance(), SelectJobActivity.class)).setup().get();
			// 31 jobs now match, and the first page shows 30 of them.
			waitFor(() -> rows(select) == 30);
			// The last adapter position is the footer, whose views hold the "more" control and its
			// state.
			final View footer = list(select).getAdapter().getView(list(select).getAdapter().getCount() - 1, null, list(select));
			// Nothing listens on port 1 on the loopback address, so the next page request fails.
			ApiConfig.myJobsUrl = "http://127.0.0.1:1/sub/jobs";
			footer.findViewById(R.id.footer).performClick();
			// The "more" text is visible again once the failure has been handled and the footer is
			// ready for another tap.
			waitFor(() -> footer.findViewById(R.id.search_more).getVisibility() == View.VISIBLE);
			ApiConfig.myJobsUrl = url;
			footer.findViewById(R.id.footer).performClick();
			// Reaching 31 rows shows that the retry requested the same second page, which holds
			// the one remaining job.
			waitFor(() -> rows(select) == 31);
		} finally {
			ApiConfig.myJobsUrl = url;
			synchronized (server.store) {
				// Removing at the same index each time shifts the later copies down until only the
				// seed rows remain.
				while (jobs.size() > added) {
					jobs.remove(added);
				}
				// Puts back the original cityId element that was saved before the change.
				filter.add("cityId", city);
			}
		}
	}

	private static int rows(SelectJobActivity select) {
		// Footer views are counted by the adapter, so they are subtracted to leave only job rows.
		return list(select).getAdapter().getCount() - list(select).getFooterViewsCount();
	}

	private static ListView list(SelectJobActivity select) {
		return ((PullToRefreshListView) select.findViewById(R.id.hr_jobs_pull_listview)).getRefreshableView();
	}
}
