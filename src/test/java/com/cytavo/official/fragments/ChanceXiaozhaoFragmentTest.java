/*
 * Builds the main activity against a StandIn server with user 1001 signed in as a student, waits
 * until the campus sub-tab has finished all three of its loads, then checks its views and the
 * activities its entries start. The session, token and cleared prefs are all set before the
 * activity is built, so its first load runs with them in place. Setup snapshots the campusFilters
 * table and teardown writes it back, because one test deletes rows from that live table. Every
 * read or change of the server's tables happens while holding the store's lock.
 */
package com.cytavo.official.fragments;

import static com.cytavo.official.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.User;
import com.cytavo.official.cache.im.dao.DaoUtils;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.eventbus.ConditionChangedEvent;
import com.cytavo.official.ui.CustomSubcribedActivity;
import com.cytavo.official.ui.MyCollectActivity;
import com.cytavo.official.ui.NewCytavoOfficialMainActivity;
import com.cytavo.official.ui.ProjectfilterUI;
import com.cytavo.official.ui.ShoolProDetailUI;
import com.cytavo.official.util.AppPreferences;
import com.cytavo.official.database.UserTypeManager;
import com.cytavo.official.util.UserSession;
import com.cytavo.server.StandIn;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

/**
 * The chance tab's campus sub-tab (its first) as the main screen opens it, signed in as user 1001:
 * entry counts, the campus subscriptions and the hot school projects from the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChanceXiaozhaoFragmentTest {

	StandIn server;
	ActivityController<NewCytavoOfficialMainActivity> controller;
	NewCytavoOfficialMainActivity main;
	ChanceXiaozhaoFragment campus;
	/**
	 * Deep copy of campusFilters taken in setup, so removing rows from the live table later cannot
	 * change the snapshot that signOut restores.
	 */
	JsonArray savedFilters;

	@Before
	public void openCampusTab() throws Exception {
		server = StandIn.startForApp();
		// Holding the store's monitor keeps these table accesses from interleaving with requests
		// the server handles on other threads.
		synchronized (server.store) {
			for (String table : new String[] { "projects", "talks", "companies", "invitations", "campusFilters" }) {
				// Only the call matters here; each returned table is discarded.
				server.store.table(table);
			}
			savedFilters = server.store.table("campusFilters").deepCopy();
		}
		User user = new User();
		user.setUserId("1001");
		// The ticket issued for uid 1001 is used both as the user's ticket and as the app-wide
		// token.
		user.setT(server.store.issueTicket(1001));
		UserSession.currentUser = user;
		CytavoApp.token = user.getT();
		// Clearing the campus prefs means the message indexes checked in the last test come only
		// from this run's load.
		AppPrefs.getInstance(CytavoApp.getInstance()).clearCampusPrefs();
		AppPrefs.getInstance(CytavoApp.getInstance()).setUid("1001");
		// A student (user type 0) has the campus sub-tab.
		UserTypeManager.getInstance().setUserType(0);
		UserTypeManager.getInstance().refresh();
		AppPreferences.getInstance(CytavoApp.getInstance()).clearAll();
		controller = Robolectric.buildActivity(NewCytavoOfficialMainActivity.class).setup();
		main = controller.get();
		ChanceFragment chance = (ChanceFragment) main.getSupportFragmentManager().findFragmentByTag("chance");
		// Runs the pending main-thread work so the chance fragment's child fragments exist before
		// they are looked up by position.
		shadowOf(Looper.getMainLooper()).idle();
		// fragments and tabTags are read as parallel lists: the campus fragment sits at the same
		// index as its tag.
		campus = (ChanceXiaozhaoFragment) chance.fragments.get(chance.tabTags.indexOf(ChanceFragment.TAB_TAG_XIAOZHAO));
		// All three conditions are needed because the hot list, the subscriptions and the
		// invitation count arrive separately.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return campus.hotLayout.getChildCount() > 0 && campus.subscribedLayout.getChildCount() > 0
						&& "2".equals(campus.inviteXiaozhaoCount.getText().toString());
			}
		});
	}

	@After
	public void signOut() {
		synchronized (server.store) {
			// The table is emptied and refilled in place, not replaced, because the server keeps
			// this same JsonArray object.
			JsonArray filters = server.store.table("campusFilters");
			while (filters.size() > 0) {
				filters.remove(0);
			}
			filters.addAll(savedFilters);
		}
		UserSession.currentUser = null;
		CytavoApp.token = null;
		DaoUtils.clearDaoSession();
	}

	@Test
	public void theCampusTabShowsCountsSubscriptionsAndHotProjects() {
		// One of the two project invitations is unread; the talk invitation is read.
		assertEquals(View.VISIBLE, campus.inviteXiaozhaoTips.getVisibility());
		assertEquals("1", campus.inviteXiaozhaoTips.getText().toString());
		assertEquals("1", campus.inviteTalkCount.getText().toString());
		assertEquals(View.INVISIBLE, campus.inviteTalkTips.getVisibility());

		// Title, line, then the project and talk subscriptions (the job one is left out).
		assertEquals(2, campus.subscribedList.size());
		TextView condition = (TextView) campus.subscribedLayout.getChildAt(2).findViewById(R.id.tvCondition);
		assertEquals("Hangzhou+Private+Software", condition.getText().toString());

		// The promoted project first, then by views; three shown of four.
		View first = campus.hotLayout.getChildAt(2);
		assertEquals("Blue Peak Software 2027 campus hiring", text(first, R.id.title));
		assertEquals(View.VISIBLE, first.findViewById(R.id.typeName).getVisibility());
		View third = campus.hotLayout.getChildAt(6);
		assertEquals("Harbor Logistics graduate programme", text(third, R.id.title));
		assertEquals("网申时间：待定", text(third, R.id.time));
		// The footer is always the last child, after every shown project.
		View footer = campus.hotLayout.getChildAt(campus.hotLayout.getChildCount() - 1);
		assertEquals("查看全部4个项目", text(footer, R.id.tvFooter));

		footer.findViewById(R.id.tvFooter).performClick();
		assertEquals(ProjectfilterUI.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		campus.appliedTalkLayout.performClick();
		Intent signed = shadowOf(main).getNextStartedActivity();
		assertEquals(CustomSubcribedActivity.class.getName(), signed.getComponent().getClassName());
		assertEquals("xuanjianghui_sign", signed.getStringExtra("type"));
	}

	@Test
	public void aHotProjectOpensItsDetail() {
		campus.hotLayout.getChildAt(2).performClick();
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(ShoolProDetailUI.class.getName(), detail.getComponent().getClassName());
		// The default of 0 makes the assertion fail if the school_id extra is missing.
		assertEquals(601, detail.getIntExtra("school_id", 0));
	}

	@Test
	public void theCollectedProjectsEntryOpensTheFavouritesOnTheProjectsPage() {
		campus.favorXiaozhaoLayout.performClick();
		MyCollectActivity favourites = Robolectric.buildActivity(MyCollectActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		assertEquals(1, ((ViewPager) favourites.findViewById(R.id.collect_pager)).getCurrentItem());
	}

	@Test
	public void afterTheConditionsChangeAnEmptyListShowsTheGuideAndDropsTheCache() throws Exception {
		// Before the change, the load cached two message indexes.
		assertEquals(2, AppPrefs.getInstance(CytavoApp.getInstance()).getMessageIndexes().size());
		synchronized (server.store) {
			JsonArray filters = server.store.table("campusFilters");
			// Walking backwards lets row i be removed without shifting rows that are still to be
			// checked.
			for (int i = filters.size() - 1; i >= 0; i--) {
				JsonElement row = filters.get(i);
				if (row.getAsJsonObject().get("uid").getAsInt() == 1001) {
					filters.remove(i);
				}
			}
		}
		// The event alone does not reload; the pause and resume that follow let the fragment act
		// on it, and the wait ends once it clears conditionChanged.
		EventBus.getDefault().post(new ConditionChangedEvent());
		controller.pause().resume();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !campus.conditionChanged;
			}
		});
		assertEquals(0, campus.subscribedList.size());
		assertEquals("设置订阅条件，精准校招主动推送", text(campus.subscribedLayout.getChildAt(2), R.id.tvReload));
		// The cache is dropped completely, so the call returns null rather than an empty list.
		assertNull(AppPrefs.getInstance(CytavoApp.getInstance()).getMessageIndexes());
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}
}
