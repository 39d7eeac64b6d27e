/*
 * Drives the subscriptions screen for a server signed in as user 1001. signIn builds the activity
 * and blocks until its four groups have loaded. Each test then builds rows straight from the
 * expandable list's adapter, clicks them through SubscribedChildClickListener, or feeds the
 * recorded started Intent into the next activity built by Robolectric. The tests lock server.store
 * whenever they read or change it. signOut resets the static session so the next signIn starts
 * from no user and no token.
 */
package com.cytavo.official.ui;

import static com.cytavo.official.ui.CytavoLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.TestSession;
import com.cytavo.official.bean.SubscribeGroupBean;
import com.cytavo.official.util.UserSession;
import com.cytavo.server.StandIn;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * My subscriptions as the me tab opens them: user 1001's three campus subscriptions and the
 * followed company (Blue Peak Software); one subscription deleted with the swipe menu; the talks
 * subscription's feed.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribedChancesActivityTest {

	/**
	 * The signed-in server; its store holds the campusFilters rows the screen lists, and one test
	 * reads and restores them directly.
	 */
	StandIn server;
	SubscribedChancesActivity subscribed;

	@Before
	public void signIn() throws Exception {
		// setup() takes the activity through create, start and resume, but the groups arrive
		// later, so the wait below is needed before any test reads groupList.
		server = TestSession.signInUser(1001);
		subscribed = Robolectric.buildActivity(SubscribedChancesActivity.class,
				new Intent(CytavoApp.getInstance(), SubscribedChancesActivity.class)).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Four groups means the three subscription types plus the followed-companies
				// group, as the first test checks.
				return subscribed.groupList.size() == 4;
			}
		});
	}

	@After
	public void signOut() {
		// These are statics that outlive the activity, so they are reset after every test,
		// including the one that switches the session to user 1901.
		UserSession.currentUser = null;
		CytavoApp.token = null;
	}

	/**
	 * Builds a child row from the adapter with no convertView, so it works without the group being
	 * expanded or laid out. For example, childText(0, 0, R.id.title) is the first internship
	 * subscription's title.
	 */
	String childText(int group, int child, int id) {
		ViewGroup row = (ViewGroup) subscribed.listView.getExpandableListAdapter().getChildView(group, child, false,
				null, subscribed.listView);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void subscriptionsAndFollowedCompaniesShowByType() throws Exception {
		// internship, talks, projects, then the companies
		assertEquals(1, subscribed.groupList.get(0).type);
		assertEquals(2, subscribed.groupList.get(1).type);
		assertEquals(3, subscribed.groupList.get(2).type);
		// Type 999 marks the followed-companies group, which always sorts after the three
		// subscription types.
		assertEquals(999, subscribed.groupList.get(3).type);
		assertEquals("Software", childText(0, 0, R.id.title));
		assertEquals("Beijing", childText(0, 0, R.id.tvCity));
		assertEquals("1 followed companies", childText(3, 0, R.id.title));

		// as tapping the row does
		new SubscribedChildClickListener(subscribed).onChildClick(subscribed.listView, null, 3, 0, 0);
		// Robolectric only records startActivity, so the click is checked through the next started
		// Intent's target class.
		assertEquals(AttentionCorpActivity.class.getName(),
				shadowOf(subscribed).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aSubscriptionIsDeletedWithTheSwipeMenu() throws Exception {
		JsonObject talks;
		// Keeps a copy of the talks row (id 2) so it can be put back after the deletion below.
		synchronized (server.store) {
			talks = server.store.find("campusFilters", "id", 2);
		}
		// Group 1, child 0 is that talks subscription. Its row is built directly and its delete
		// view clicked, so no swipe gesture is needed.
		ViewGroup row = (ViewGroup) subscribed.listView.getExpandableListAdapter().getChildView(1, 0, false, null,
				subscribed.listView);
		// content, edit, delete
		row.getChildAt(2).performClick();
		// The delete view opens a list dialog; picking its first item is what leads to the
		// deletion checked below.
		ListView choices = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		choices.performItemClick(null, 0, 0);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The talks group held only this subscription, so deleting it removes the whole
				// group. Four groups become three, and projects (type 3) move up to index 1.
				return subscribed.groupList.size() == 3;
			}
		});
		assertEquals(3, subscribed.groupList.get(1).type);
		synchronized (server.store) {
			assertNull(server.store.find("campusFilters", "id", 2));
			// the server outlives each test
			server.store.table("campusFilters").add(talks);
		}
	}

	@Test
	public void deletingAnUnknownSubscriptionSaysSo() throws Exception {
		// Id 9999 is not in campusFilters, so the server refuses the deletion. The screen must
		// show the failure toast and keep all four groups.
		subscribed.deleteSubscribe(0, 0, 9999);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Waits for any toast to appear, then checks its text separately.
				return ShadowToast.getLatestToast() != null;
			}
		});
		assertEquals(subscribed.getString(R.string.subscribe_delete_fail), ShadowToast.getTextOfLatestToast());
		assertEquals(4, subscribed.groupList.size());
	}

	@Test
	public void aTalkSubscriptionOpensItsFeed() throws Exception {
		// Group 1, child 0 is the talks subscription; the Intent it starts is handed to a freshly
		// built feed activity.
		new SubscribedChildClickListener(subscribed).onChildClick(subscribed.listView, null, 1, 0, 0);
		final DefineFeedByFilterIdUI feed = Robolectric.buildActivity(DefineFeedByFilterIdUI.class,
				shadowOf(subscribed).getNextStartedActivity()).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return feed.schoolList.size() == 1;
			}
		});
		// the one talk in Beijing
		assertEquals("Red Lantern Foods management trainee talk", feed.schoolList.get(0).getName());
	}

	/** Chen Jie (1901) subscribes to the strategies of companies in Hangzhou. */
	@Test
	public void aStrategySubscriptionsFeedOpensAStrategyAndItsPicture() throws Exception {
		// Switches the session to user 1901 with a fresh ticket from the store, and sets the token
		// from that ticket, before building a second subscriptions screen. The new screen loads
		// only that user's single group.
		UserSession.currentUser.setUserId("1901");
		UserSession.currentUser.setT(server.store.issueTicket(1901));
		CytavoApp.token = UserSession.currentUser.getT();
		final SubscribedChancesActivity mine = Robolectric.buildActivity(SubscribedChancesActivity.class).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return mine.groupList.size() == 1;
			}
		});
		new SubscribedChildClickListener(mine).onChildClick(mine.listView, null, 0, 0, 0);
		final DefineFeedByFilterIdUI feed = Robolectric.buildActivity(DefineFeedByFilterIdUI.class,
				shadowOf(mine).getNextStartedActivity()).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return feed.strategyList.size() == 2;
			}
		});
		// Position 1 of the feed opens the strategy whose title is checked next.
		feed.listView.performItemClick(null, 1, 1);
		final StrategyDetailsUI strategy = Robolectric.buildActivity(StrategyDetailsUI.class,
				shadowOf(feed).getNextStartedActivity()).setup().get();
		assertEquals("What the team lead asks", strategy.strategyBean.getTitle());

		strategy.strategyImageView.performClick();
		// Tapping the picture shows a popup window; the cast requires that window to be a
		// PicturePreviewPopup.
		final PicturePreviewPopup preview = (PicturePreviewPopup) shadowOf(strategy.getApplication()).getLatestPopupWindow();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The loading view goes away once the picture request has finished, and only then
				// is the drawable expected to be set.
				return preview.loadingView.getVisibility() == View.GONE;
			}
		});
		assertNotNull(preview.pictureView.getDrawable());
	}

	@Test
	public void anUnknownSubscriptionsFeedSaysSo() throws Exception {
		// No subscription has filterId 9999. The test passes once the feed screen's error toast
		// shows this text.
		Intent intent = new Intent(CytavoApp.getInstance(), DefineFeedByFilterIdUI.class).putExtra("filterId", 9999);
		Robolectric.buildActivity(DefineFeedByFilterIdUI.class, intent).setup();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "no such subscription".equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}
}
