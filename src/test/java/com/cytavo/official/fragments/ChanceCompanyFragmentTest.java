/*
 * Drives the chance tab's company sub-tab against the StandIn server. Setup signs user 1001 in,
 * resets the user type and preferences, and builds the main activity. It then switches the tab
 * host to the company tag and waits until both the news list and the suggested-company cards have
 * loaded. The tests read the fragment's fields and views directly: the suggestions and news shown,
 * a second page fetched through loadNewFeeds, and rows added by hand to see how the adapter
 * renders each kind of news. Teardown clears the session and the DAO session, so the next test
 * starts signed out.
 */
package com.cytavo.official.fragments;

import static com.cytavo.official.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.CorpDynamicListResponseBean;
import com.cytavo.official.bean.CorpDynamicsResponseBean;
import com.cytavo.official.bean.User;
import com.cytavo.official.cache.im.dao.DaoUtils;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.database.UserTypeManager;
import com.cytavo.official.ui.CompanyIndexUI;
import com.cytavo.official.ui.NewCytavoOfficialMainActivity;
import com.cytavo.official.util.AppPreferences;
import com.cytavo.official.util.UserSession;
import com.cytavo.server.StandIn;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

/**
 * The chance tab's company sub-tab as the user opens it, signed in as user 1001 (who follows
 * Blue Peak Software): suggested companies to follow and the followed companies' news.
 */
@RunWith(RobolectricTestRunner.class)
public class ChanceCompanyFragmentTest {

	StandIn server;
	NewCytavoOfficialMainActivity main;
	/**
	 * The company sub-tab, taken from ChanceFragment's fragment list at the index of its tag once
	 * the tab has been switched.
	 */
	ChanceCompanyFragment companies;

	@Before
	public void openCompanyTab() throws Exception {
		server = StandIn.startForApp();
		User user = new User();
		user.setUserId("1001");
		user.setT(server.store.issueTicket(1001));
		UserSession.currentUser = user;
		CytavoApp.token = user.getT();
		AppPrefs.getInstance(CytavoApp.getInstance()).setUid("1001");
		// The user type is set and refreshed before the activity is built, so the screens the
		// activity creates read type 0.
		UserTypeManager.getInstance().setUserType(0);
		UserTypeManager.getInstance().refresh();
		// AppPreferences outlives a single test, so it is emptied before the main screen reads it.
		AppPreferences.getInstance(CytavoApp.getInstance()).clearAll();
		main = Robolectric.buildActivity(NewCytavoOfficialMainActivity.class).setup().get();
		ChanceFragment chance = (ChanceFragment) main.getSupportFragmentManager().findFragmentByTag("chance");
		// Idles before and after the tab switch, so the work posted by the activity's start and by
		// the switch has run before the fragment list is read.
		shadowOf(Looper.getMainLooper()).idle();
		chance.tabHost.setCurrentTabByTag(ChanceFragment.TAB_TAG_COMPANY);
		shadowOf(Looper.getMainLooper()).idle();
		companies = (ChanceCompanyFragment) chance.fragments.get(chance.tabTags.indexOf(ChanceFragment.TAB_TAG_COMPANY));
		// The news and the cards are answered on other threads; waitFor advances the main looper
		// until both have landed.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return companies.corpDynamics.size() > 0 && corps().getChildCount() > 0;
			}
		});
	}

	@After
	public void signOut() {
		UserSession.currentUser = null;
		CytavoApp.token = null;
		DaoUtils.clearDaoSession();
	}

	@Test
	public void theCompanyTabShowsSuggestionsAndNewsAndOpensACompany() {
		// The followed company's jobs are the news; the two others are suggested, between
		// the "recommended" mark and "more".
		assertEquals(1, companies.corpDynamics.size());
		assertEquals("Blue Peak Software", companies.corpDynamics.get(0).corpName);
		assertEquals(2, companies.corpDynamics.get(0).jobs.size());
		// The four children are the mark, the two suggestions and more, so child 1 is the first
		// suggestion.
		assertEquals(4, corps().getChildCount());
		View card = corps().getChildAt(1);
		assertEquals("Red Lantern Foods", ((TextView) card.findViewById(R.id.tv_corp_name)).getText().toString());

		card.performClick();
		// The card's click starts the company screen, passing the company id as the long extra
		// corpId.
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(CompanyIndexUI.class.getName(), opened.getComponent().getClassName());
		assertEquals(202L, opened.getLongExtra("corpId", 0));
	}

	/** The next page comes back empty: the loaded news, its stored copy and the list stay. */
	@Test
	public void anEmptyNextPageKeepsTheNewsShown() throws Exception {
		// The request bean already holds page 2 after the first load, and loadNewFeeds is called
		// with it unchanged.
		assertEquals(2, companies.requestBean.page);
		final CorpNews answers = new CorpNews();
		// Registered on the default EventBus, CorpNews receives the same answer as the fragment,
		// which shows when the request has come back.
		EventBus.getDefault().register(answers);
		// as the footer's "more" does (the footer is gone after the one page, so no tap reaches it)
		companies.loadNewFeeds(companies.requestBean);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return answers.response != null;
			}
		});
		EventBus.getDefault().unregister(answers);
		// Idles after unregistering, so the fragment's own main-thread handling of the answer has
		// run before the checks.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, companies.corpDynamics.size());
		ArrayList<CorpDynamicListResponseBean> stored = AppPrefs.getInstance(CytavoApp.getInstance()).getCorpDynamics();
		// A null stored list counts as zero, so both a wiped copy and a missing one fail this
		// check for one entry.
		assertEquals(1, stored == null ? 0 : stored.size());
		// GONE and INVISIBLE both pass; only a shown empty view over the kept news fails.
		assertNotEquals(View.VISIBLE, companies.getView().findViewById(R.id.empty_view2).getVisibility());
	}

	/**
	 * A discussion has its own row with its post; a kind of news the app doesn't know shows its
	 * company alone.
	 */
	@Test
	public void discussionsAndUnknownKindsOfNewsShowTheirRows() {
		Gson gson = new Gson();
		companies.corpDynamics.add(gson.fromJson("{type:3,corpName:'Blue Peak Software',discuss:[{isAnonymous:1,"
				+ "authorName:'Li Wei',title:'Working hours?',contents:'Ten to seven.',commentCount:2}]}",
				CorpDynamicListResponseBean.class));
		companies.corpDynamics.add(gson.fromJson("{type:9,corpName:'Red Lantern Foods'}", CorpDynamicListResponseBean.class));
		ListView list = ((PullToRefreshListView) companies.getView().findViewById(R.id.corpdynamic_lv)).getRefreshableView();

		// Adapter positions start after the list's header views; the two rows added above sit one
		// and two places past the loaded news at 0.
		View discussion = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list);
		assertEquals("Working hours?", ((TextView) discussion.findViewById(R.id.tv_discussion_title)).getText().toString());
		assertEquals("2", ((TextView) discussion.findViewById(R.id.tv_discussion_count)).getText().toString());
		LinearLayout posts = (LinearLayout) discussion.findViewById(R.id.ll_container);
		assertEquals(View.VISIBLE, posts.getChildAt(3).getVisibility());
		assertEquals(View.GONE, posts.getChildAt(4).getVisibility());
		View unknown = list.getAdapter().getView(list.getHeaderViewsCount() + 2, null, list);
		assertEquals("Red Lantern Foods", ((TextView) unknown.findViewById(R.id.tv_company_name)).getText().toString());
		// For the unknown kind only the company name is filled, and the launch text stays empty.
		assertEquals("", ((TextView) unknown.findViewById(R.id.tv_launch)).getText().toString());
	}

	/** Keeps the company news answer that EventBus hands on. */
	public static class CorpNews {
		volatile CorpDynamicsResponseBean response;

		public void onEventMainThread(CorpDynamicsResponseBean response) {
			this.response = response;
		}
	}

	LinearLayout corps() {
		View root = companies.getView();
		return root == null ? null : (LinearLayout) root.findViewById(R.id.layout_corps);
	}
}
