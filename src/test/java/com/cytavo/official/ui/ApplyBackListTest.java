/*
 * Exercises the application record screens as a SignedInTest reading the server's store:
 * ApplyBackListStudentActivity with its pager of lists, InterviewNoticeActivity,
 * ApplyBackListActivity, ApplyBackDetailActivity and ApplayBackFeedUI. Helpers reach the list
 * inside a pager page, render a row through the adapter to read its texts, find a row by job name
 * and wait until the row count, footers left out, reaches a number. Each test clicks, builds the
 * next screen from the intent the last one started, and waits through CytavoLoginTest.waitFor
 * until the screen or the store shows the server's answer.
 */
package com.cytavo.official.ui;

import static com.cytavo.official.ui.CytavoLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.SignedInTest;
import com.cytavo.official.adapters.HomePagerAdapter;
import com.cytavo.official.database.UserTypeManager;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/**
 * The application records as the me tab opens them (student with online applications, or the
 * plain list), an interview notice's screen with the answer to it, and the refusal of a
 * job with a reason. User 1001 has two seed applications; one more is made as a job detail does.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyBackListTest extends SignedInTest {

	/**
	 * Reads under the store's lock, as the insert in the first test writes under it.
	 */
	JsonObject apply(String id) {
		synchronized (server.store) {
			return server.store.find("jobApplies", "id", id);
		}
	}

	static ListView list(View page) {
		return ((PullToRefreshListView) page.findViewById(R.id.replayback_listview)).f();
	}

	static String rowText(ListView list, int position, int id) {
		// Builds a new row view with nothing to recycle and reads its TextView by id, so the text
		// comes from the adapter's data, not from what is on screen.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	static int position(ListView list, String job) {
		// Footer rows are skipped; -1 when no row shows job as its name.
		for (int i = 0; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			if (job.equals(rowText(list, i, R.id.nameLayout))) {
				return i;
			}
		}
		return -1;
	}

	static void waitForRows(final ListView list, final int rows) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The adapter is null until the page is set up; footers are left out of the count.
				return list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == rows;
			}
		});
	}

	@Test
	public void anInterviewNoticeIsAttendedFromItsDetail() throws Exception {
		synchronized (server.store) {
			// as a job detail's apply stores it
			JsonObject row = new JsonObject();
			// No id is set on the row; createDate now makes it the newest of 1001's three
			// applications.
			row.addProperty("uid", 1001);
			row.addProperty("jid", 305);
			row.addProperty("isInvitation", false);
			row.addProperty("createDate", System.currentTimeMillis());
			server.store.table("jobApplies").add(row);
		}
		// Switches on the online flag and reloads it before the screen opens, so the screen reads
		// the new value.
		UserTypeManager.getInstance().setShowOnline(1);
		UserTypeManager.getInstance().refresh();
		ApplyBackListStudentActivity records = Robolectric.buildActivity(ApplyBackListStudentActivity.class,
				new Intent(CytavoApp.getInstance(), ApplyBackListStudentActivity.class)).setup().get();
		// Page 0 of the pager; its fragment's view holds the list.
		ListView list = list(((HomePagerAdapter) ((ViewPager) records.findViewById(R.id.applyback_pager)).getAdapter()).getItem(0).getView());
		// The two seed rows plus the one added above.
		waitForRows(list, 3);
		// the newest first: the application just made
		assertEquals("Logistics Planner", rowText(list, 0, R.id.nameLayout));
		assertEquals("Sent", rowText(list, 0, R.id.type_text));
		// Looked up by job name, since the seed rows' order is not fixed here.
		int notice = position(list, "Store Manager Trainee");
		assertEquals("Interview notice", rowText(list, notice, R.id.type_text));

		list.performItemClick(null, notice, notice);
		Intent opened = shadowOf(records).getNextStartedActivity();
		assertEquals(InterviewNoticeActivity.class.getName(), opened.getComponent().getClassName());
		// The notice screen gets the application id as a string extra.
		assertEquals("1", opened.getStringExtra("applyId"));
		final InterviewNoticeActivity detail = Robolectric.buildActivity(InterviewNoticeActivity.class, opened).setup().get();
		assertEquals("Red Lantern Foods", ((TextView) detail.findViewById(R.id.applyback_company)).getText().toString());
		detail.findViewById(R.id.applyback_reply).performClick();
		// Taps the dialog's first button; the wait below shows it answers that the user attends.
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_one).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "Attending".equals(((TextView) detail.findViewById(R.id.applyback_status)).getText().toString());
			}
		});
		// The server stores status 12, and the row rendered again shows the new type.
		assertEquals(12, apply("1").get("status").getAsInt());
		assertEquals(View.GONE, detail.findViewById(R.id.applyback_reply).getVisibility());
		assertEquals("Interview accepted", rowText(list, notice, R.id.type_text));
	}

	@Test
	public void theOnlineTabListsOnlineApplications() throws Exception {
		ApplyBackListStudentActivity records = Robolectric.buildActivity(ApplyBackListStudentActivity.class,
				new Intent(CytavoApp.getInstance(), ApplyBackListStudentActivity.class).putExtra("index", 1)).setup().get();
		ViewPager pager = (ViewPager) records.findViewById(R.id.applyback_pager);
		assertEquals(1, pager.getCurrentItem());
		ListView list = list(((HomePagerAdapter) pager.getAdapter()).getItem(1).getView());
		// The two online applications of 1001.
		waitForRows(list, 2);
		assertEquals("Blue Peak Software", rowText(list, 0, R.id.companyName));
		list.performItemClick(null, 0, 0);
		Intent web = shadowOf(records).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		// An online application opens its own URL in the web screen.
		assertEquals("http://m.bluepeak.example/apply/77", web.getStringExtra("url"));
	}

	@Test
	public void thePlainListOpensTheFeedbackWhereTheJobIsRefused() throws Exception {
		final ApplyBackListActivity records = Robolectric.buildActivity(ApplyBackListActivity.class,
				new Intent(CytavoApp.getInstance(), ApplyBackListActivity.class)).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// At least the two seed applications.
				return records.recordList.size() >= 2;
			}
		});
		ListView list = (ListView) records.findViewById(R.id.applyback_list);
		// Row order is not fixed, so the row with id 2 is picked by its id.
		int position = "2".equals(records.recordList.get(0).getId()) ? 0 : 1;
		list.performItemClick(null, position, position);
		ApplyBackDetailActivity detail = Robolectric.buildActivity(ApplyBackDetailActivity.class,
				shadowOf(records).getNextStartedActivity()).setup().get();
		detail.findViewById(R.id.applyback_feedback).performClick();
		final ApplayBackFeedUI feed = Robolectric.buildActivity(ApplayBackFeedUI.class,
				shadowOf(detail).getNextStartedActivity()).setup().get();
		final TextView text = (TextView) feed.findViewById(R.id.applyback_feed_text);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "Your resume has been viewed by the HR manager.".equals(text.getText().toString());
			}
		});
		// Opens the reason list; the reason at position 1 is stored below as refuseReason 4.
		feed.findViewById(R.id.applyback_refuse).performClick();
		// the second reason: the job doesn't match
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).performItemClick(null, 1, 1);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "Interview refused".equals(text.getText().toString());
			}
		});
		// Status 13 marks the refusal in the store.
		assertEquals(13, apply("2").get("status").getAsInt());
		assertEquals(4, apply("2").get("refuseReason").getAsInt());
	}

	@Test
	public void anUnknownApplicationHasNoFeedback() throws Exception {
		// Id 99 matches no application, so the feedback request fails.
		final Activity feed = Robolectric.buildActivity(ApplayBackFeedUI.class,
				new Intent(CytavoApp.getInstance(), ApplayBackFeedUI.class).putExtra("applyId", "99")).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "The request failed".equals(((TextView) feed.findViewById(R.id.applyback_feed_text)).getText().toString());
			}
		});
		// With nothing loaded, the refuse button stays hidden.
		assertEquals(View.GONE, feed.findViewById(R.id.applyback_refuse).getVisibility());
	}
}
