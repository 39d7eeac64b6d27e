/*
 * Signs in users 1001 and 1002 one test at a time by writing a ticket from the store straight into
 * the static session, then opens the subscription list with a type extra. The tests inspect
 * whichever list or empty view appears. open keeps the built activity in last, which each test
 * then reads for titles, views and started Intents. The @After method clears the static user and
 * token so no test inherits the previous sign-in.
 */
package com.cytavo.official.ui;

import static com.cytavo.official.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.User;
import com.cytavo.official.util.UserSession;
import com.cytavo.server.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/**
 * The custom subscription lists as the campus tab and the slide menu open them: the talks the user
 * signed up for, the talks of the user's subscriptions, and the empty list of a user without one.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomSubcribedActivityTest {

	StandIn server;

	/**
	 * Despite its name this only starts the server and touches the tables the lists read, under
	 * the store's lock; the sign-in happens in open.
	 */
	@Before
	public void signIn() throws Exception {
		server = StandIn.startForApp();
		synchronized (server.store) {
			for (String table : new String[] { "talks", "projects", "schools", "companies", "campusFilters", "talkSignups" }) {
				server.store.table(table);
			}
		}
	}

	@After
	public void signOut() {
		UserSession.currentUser = null;
		CytavoApp.token = null;
	}

	@Test
	public void theSignedUpTalksAreListed() throws Exception {
		ListView list = open(1001, "xuanjianghui_sign");
		assertEquals("My talk sign-ups", ((TextView) last.findViewById(R.id.custom_subscribed_title)).getText().toString());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Blue Peak Software campus talk", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
		assertEquals("Zhejiang University", ((TextView) row.findViewById(R.id.tv_place_or_school)).getText().toString());
	}

	@Test
	public void aSubscribedTalkOpensItsDetail() throws Exception {
		ListView list = open(1001, "xuanjianghui_subscribed");
		// Header and footer views are excluded, leaving one talk for user 1001's subscriptions.
		assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount() - list.getHeaderViewsCount());
		// The click uses the laid-out child at the first data position, so the list must be
		// visible with its rows, which open waited for.
		list.performItemClick(list.getChildAt(list.getHeaderViewsCount()), list.getHeaderViewsCount(), 0);
		Intent detail = shadowOf(last).getNextStartedActivity();
		assertEquals(CampusDetailUI.class.getName(), detail.getComponent().getClassName());
		assertEquals("402", detail.getStringExtra("school_id"));
	}

	@Test
	public void withoutSubscriptionsTheEmptyViewLeadsToTheConditions() throws Exception {
		// User 1002 has no subscriptions, so the screen shows its empty view instead of rows.
		open(1002, "xuanjianghui_subscribed");
		View empty = last.findViewById(R.id.empty_view);
		// btnEvent may appear after the empty view itself, so the test waits for it before reading
		// the view.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return last.findViewById(R.id.btnEvent) != null;
			}
		});
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals("No more career talks match your conditions",
				((TextView) empty.findViewById(R.id.tvInfo)).getText().toString());
		empty.findViewById(R.id.btnEvent).performClick();
		Intent conditions = shadowOf(last).getNextStartedActivity();
		assertEquals(SubscribeConditionActivity.class.getName(), conditions.getComponent().getClassName());
		assertEquals(2, conditions.getIntExtra("filter_type", 0));
	}

	CustomSubcribedActivity last;

	/**
	 * Ends when a visible list holds at least one data row or the empty view's button exists; in
	 * the second case the returned list may have no rows or be null.
	 */
	private ListView open(int uid, String type) throws Exception {
		User user = new User();
		user.setUserId(String.valueOf(uid));
		user.setT(server.store.issueTicket(uid));
		UserSession.currentUser = user;
		CytavoApp.token = user.getT();
		Intent intent = new Intent(CytavoApp.getInstance(), CustomSubcribedActivity.class).putExtra("type", type);
		last = Robolectric.buildActivity(CustomSubcribedActivity.class, intent).setup().get();
		final ListView[] found = new ListView[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The list is found by searching the window's views rather than by id.
				found[0] = findList(last.getWindow().getDecorView());
				return found[0] != null && found[0].getVisibility() == View.VISIBLE
						&& found[0].getAdapter() != null && found[0].getAdapter().getCount() > found[0].getFooterViewsCount() + found[0].getHeaderViewsCount()
						|| last.findViewById(R.id.btnEvent) != null;
			}
		});
		return found[0];
	}

	/**
	 * Depth-first in child order, returning the first ListView met without looking inside it; null
	 * when there is none.
	 */
	private static ListView findList(View view) {
		if (view instanceof ListView) {
			return (ListView) view;
		}
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				ListView list = findList(group.getChildAt(i));
				if (list != null) {
					return list;
				}
			}
		}
		return null;
	}
}
