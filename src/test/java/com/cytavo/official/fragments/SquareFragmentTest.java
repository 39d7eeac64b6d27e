/*
 * Robolectric tests for the main activity's square tab, run against a StandIn server: banners,
 * category pages, partitions, the notice and what each opens. @Before starts a new server and
 * clears EventBus's default instance; @After signs out and clears the DAO session. openSquare
 * builds the main activity, selects the square tab and waits until both the banners and the notice
 * have loaded. Tests edit the server store directly under its lock, and readOf scans the notice
 * read table.
 */
package com.cytavo.official.fragments;

import static com.cytavo.official.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.LoadHomePageResponseBean;
import com.cytavo.official.bean.User;
import com.cytavo.official.cache.im.dao.DaoUtils;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.http.RequestEvents;
import com.cytavo.official.http.RequestInfo;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.ui.AttentionCorpActivity;
import com.cytavo.official.ui.GuanggaoAreaActivity;
import com.cytavo.official.ui.NewCytavoOfficialMainActivity;
import com.cytavo.official.ui.PositionfilterUI;
import com.cytavo.official.ui.WebViewActivity;
import com.cytavo.official.util.UserSession;
import com.cytavo.server.StandIn;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class SquareFragmentTest {

	/**
	 * A new server is started before each test.
	 */
	StandIn server;

	@Before
	public void startServer() throws Exception {
		server = StandIn.startForApp();
		// A fresh bus for each test: fragments of earlier tests stay registered on the old one,
		// and its main-thread poster may wait on a message the looper reset dropped.
		Field bus = EventBus.class.getDeclaredField("defaultInstance");
		// Setting the static field to null makes the next getDefault call create a new bus.
		bus.setAccessible(true);
		bus.set(null, null);
	}

	@After
	public void signOut() {
		UserSession.currentUser = null;
		CytavoApp.token = null;
		// The DAO session is cleared too, so the next test opens it again.
		DaoUtils.clearDaoSession();
	}

	/** The main screen's square tab, its home page and notice loaded. */
	private SquareFragment openSquare() throws Exception {
		NewCytavoOfficialMainActivity main = Robolectric.buildActivity(NewCytavoOfficialMainActivity.class).setup().get();
		main.findViewById(R.id.radio_square).performClick();
		final SquareFragment square = (SquareFragment) main.getSupportFragmentManager().findFragmentByTag("square");
		// Both conditions are needed: adList is filled by the home page reply, and the notice
		// layout shows once the notice reply is in.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return square.adList.size() > 0 && square.noticeLayout.getVisibility() == View.VISIBLE;
			}
		});
		return square;
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Running banners only; category counts come from the job, talk and company tables. */
	@Test
	public void squareTabShowsBannersCategoriesPartitionsAndNotice() throws Exception {
		SquareFragment square = openSquare();
		// Two banners, in the adapter as well as the list.
		assertEquals(2, square.adList.size());
		assertEquals(2, square.adPager.getAdapter().getCount());

		View firstPage = ((ViewGroup) square.findViewById(R.id.viewPager2)).getChildAt(0);
		assertEquals("Positions", text(firstPage, R.id.tv_title1));
		// The first page's counts: 3 for the first category, 1 for the second.
		assertEquals("3", text(firstPage, R.id.tv_count1));
		assertEquals("1", text(firstPage, R.id.tv_count2));
		// The indicator is visible; other tests use a second category page.
		assertEquals(View.VISIBLE, square.findViewById(R.id.pager_indicator2).getVisibility());

		LinearLayout partitions = (LinearLayout) square.findViewById(R.id.diyContainer);
		assertEquals(2, partitions.getChildCount());
		assertEquals("Campus events", text(partitions.getChildAt(0), R.id.tv_title));
		assertEquals("全部5", text(partitions.getChildAt(0), R.id.tv_count));
		// Style 1 puts four of the five contents two to a row.
		assertEquals(2, ((LinearLayout) partitions.getChildAt(0).findViewById(R.id.ll_diy)).getChildCount());
		assertEquals("Career talk season has started", text(square.getView(), R.id.tv_content_notice));
	}

	@Test
	public void categoryAndPartitionEntriesOpenTheirScreens() throws Exception {
		SquareFragment square = openSquare();
		ViewGroup categories = (ViewGroup) square.findViewById(R.id.viewPager2);
		// ll_bg1 on page 0 opens the position filter; ll_bg3 on page 1 opens the followed
		// companies screen.
		categories.getChildAt(0).findViewById(R.id.ll_bg1).performClick();
		Intent started = shadowOf(square.getActivity()).getNextStartedActivity();
		assertEquals(PositionfilterUI.class.getName(), started.getComponent().getClassName());
		categories.getChildAt(1).findViewById(R.id.ll_bg3).performClick();
		started = shadowOf(square.getActivity()).getNextStartedActivity();
		assertEquals(AttentionCorpActivity.class.getName(), started.getComponent().getClassName());

		View partition = ((LinearLayout) square.findViewById(R.id.diyContainer)).getChildAt(0);
		// The count text of the first partition opens the partition screen with its squareId and
		// name.
		partition.findViewById(R.id.tv_count).performClick();
		started = shadowOf(square.getActivity()).getNextStartedActivity();
		assertEquals(GuanggaoAreaActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(11, started.getIntExtra("squareId", 0));
		assertEquals("Campus events", started.getStringExtra("name"));
	}

	/** Tapping the notice opens its target; the server keeps it as read for this user only. */
	@Test
	public void tappedNoticeIsRemovedForTheSignedInUser() throws Exception {
		// Signed in as 1002 so the read record carries this uid.
		User user = new User();
		user.setUserId("1002");
		user.setT(server.store.issueTicket(1002));
		UserSession.currentUser = user;
		CytavoApp.token = user.getT();

		final SquareFragment square = openSquare();
		square.findViewById(R.id.tv_content_notice).performClick();
		// The notice hides at once, before the server records the read.
		assertEquals(View.GONE, square.noticeLayout.getVisibility());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return readOf(1002, 2) != null;
			}
		});
		// A tap records status 2; the delete icon below records status 1.
		assertEquals(2, readOf(1002, 2).get("status").getAsInt());

		// A pull-down now brings the older notice.
		square.requestSquareNotice();
		// With notice 2 read, the next notice request brings notice 1.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return square.noticeLayout.getVisibility() == View.VISIBLE;
			}
		});
		assertEquals("Profile tips: a photo gets more replies", text(square.getView(), R.id.tv_content_notice));
		square.findViewById(R.id.iv_del_notice).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return readOf(1002, 1) != null;
			}
		});
		assertEquals(1, readOf(1002, 1).get("status").getAsInt());
	}

	/** A pull-down shows what changed on the server; a tapped banner opens its page. */
	@Test
	public void pullToRefreshReloadsTheCounts() throws Exception {
		final SquareFragment square = openSquare();
		synchronized (server.store) {
			JsonObject corp = new JsonObject();
			corp.addProperty("id", 299);
			corp.addProperty("name", "Harbor Foods");
			server.store.table("companies").add(corp);
		}
		// The listener is called directly; a null view is passed.
		new SquareRefreshListener(square).onPullDownToRefresh(null);
		final ViewGroup categories = (ViewGroup) square.findViewById(R.id.viewPager2);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				View second = categories.getChildAt(1);
				// The company count goes from 3 to 4 with the added company.
				return second != null && "4".equals(text(second, R.id.tv_count2));
			}
		});
		assertEquals("Companies", text(categories.getChildAt(1), R.id.tv_title2));
		synchronized (server.store) {
			// Removes the added company from the store by its id.
			server.store.table("companies").remove(server.store.find("companies", "id", 299));
		}

		for (int i = 0; i < square.adPager.getChildCount(); i++) {
			View page = square.adPager.getChildAt(i);
			// Each banner page carries its item as the tag; the one with id 1 is clicked.
			if (((LoadHomePageResponseBean.Item2) page.getTag()).id == 1) {
				page.performClick();
			}
		}
		Intent started = shadowOf(square.getActivity()).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("http://m.portal.example/fair/spring", started.getStringExtra("url"));
	}

	/** A failed request (state 2 on the bus) ends the refresh as failed and closes the dialog. */
	@Test
	public void failedRequestEndsTheRefreshAsFailed() throws Exception {
		SquareFragment square = openSquare();
		// The loading dialog shows while the request runs.
		square.requestHomePage();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		RequestInfo info = new RequestInfo();
		info.contextClass = SquareFragment.class;
		info.url = ApiConfig.LOAD_HOME_PAGE_URL;
		// contextClass and url match the fragment's home page request, so the fragment takes the
		// failure as its own.
		RequestEvents.postRequestFailed(info);
		ViewGroup refresh = (ViewGroup) square.findViewById(R.id.mpulltorefreshscrollview);
		// The pull-to-refresh header is the first child and shows the failure text.
		assertEquals("Refresh failed", ((TextView) refresh.getChildAt(0)).getText().toString());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	/** The last good reply is kept and drawn at once the next time, before the server answers. */
	@Test
	public void savedHomePageIsShownFirstAndReplacedByTheReply() throws Exception {
		AppPrefs prefs = AppPrefs.getInstance(CytavoApp.getInstance());
		// The saved reply holds a single banner.
		prefs.setSquareCache("{\"code\":0,\"data\":{\"adContent\":[{\"id\":9,\"contentTitle\":\"Saved ad\"}]}}");
		NewCytavoOfficialMainActivity main = Robolectric.buildActivity(NewCytavoOfficialMainActivity.class).setup().get();
		main.findViewById(R.id.radio_square).performClick();
		final SquareFragment square = (SquareFragment) main.getSupportFragmentManager().findFragmentByTag("square");
		// The saved banner is drawn right after the tab click, before any reply.
		assertEquals("Saved ad", square.adList.get(0).contentTitle);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return square.adList.size() == 2;
			}
		});
		// The new reply replaces the saved one in prefs.
		assertTrue(prefs.getSquareCache().contains("Spring campus fair"));
	}

	/**
	 * Returns the first read record for the user and notice, or null when none exists yet.
	 */
	private JsonObject readOf(int uid, int noticeId) {
		synchronized (server.store) {
			for (JsonElement e : server.store.table("squareNoticeReads")) {
				JsonObject r = e.getAsJsonObject();
				if (r.get("uid").getAsInt() == uid && r.get("noticeId").getAsInt() == noticeId) {
					return r;
				}
			}
			return null;
		}
	}
}
