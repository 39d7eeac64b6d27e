/*
 * Tests the me tab of the main screen for a job seeker and an HR user against a StandIn server
 * whose tables the tests add rows to. signIn sets the static session, the uid in AppPrefs and the
 * user type in UserTypeManager. openMeTab then builds the main activity, selects the me tab and
 * takes the guide screen off the started-activity queue. Tests wait for the card and counts the
 * server returns, click entries and check the intents they start, or call updateCounts and
 * requestMeHead directly. signOut clears the session and the DAO session, then refreshes
 * UserTypeManager.
 */
package com.cytavo.official.fragments;

import static com.cytavo.official.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.GetMeResponseBean;
import com.cytavo.official.bean.User;
import com.cytavo.official.cache.im.dao.DaoUtils;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.database.UserTypeManager;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.ui.ApplyBackListStudentActivity;
import com.cytavo.official.ui.BlackListActivity;
import com.cytavo.official.ui.DashanActivityNew;
import com.cytavo.official.ui.DiscoverUI;
import com.cytavo.official.ui.MeGuideActivity;
import com.cytavo.official.ui.MyCollectActivity;
import com.cytavo.official.ui.MyContactsActivity;
import com.cytavo.official.ui.MyVisitorActivity;
import com.cytavo.official.ui.NewCytavoOfficialMainActivity;
import com.cytavo.official.ui.NotificationActivity;
import com.cytavo.official.ui.ProfileWebViewActivity;
import com.cytavo.official.ui.ProfilesActivity;
import com.cytavo.official.ui.SetActivity;
import com.cytavo.official.ui.SubscribedChancesActivity;
import com.cytavo.official.ui.WebViewActivity;
import com.cytavo.official.util.UserSession;
import com.cytavo.official.widget.BusinessAppPromptDialog;
import com.cytavo.server.StandIn;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

	private StandIn server;
	private NewCytavoOfficialMainActivity main;
	private MeFragment me;

	@Before
	public void startServer() throws Exception {
		server = StandIn.startForApp();
		// its queues belong to an earlier test's application
		HttpRequestManager.instance = null;
	}

	@After
	public void signOut() {
		UserSession.currentUser = null;
		CytavoApp.token = null;
		DaoUtils.clearDaoSession();
		UserTypeManager.getInstance().refresh();
	}

	private void signIn(int uid, boolean hr) {
		User user = new User();
		user.setUserId(String.valueOf(uid));
		user.setT(server.store.issueTicket(uid));
		UserSession.currentUser = user;
		CytavoApp.token = user.getT();
		AppPrefs.getInstance(CytavoApp.getInstance()).setUid(String.valueOf(uid));
		// setHr receives 1 for an HR user and 0 otherwise. refresh is called after all the
		// setters.
		UserTypeManager.getInstance().setHr(hr ? 1 : 0);
		// as the server's login answers: online applications shown
		UserTypeManager.getInstance().setShowOnline(1);
		UserTypeManager.getInstance().refresh();
	}

	/** The main screen on its me tab, past the me guide it opens the first time. */
	private void openMeTab() {
		main = Robolectric.buildActivity(NewCytavoOfficialMainActivity.class).setup().get();
		main.selectTab("me");
		me = (MeFragment) main.getSupportFragmentManager().findFragmentByTag("me");
		// getNextStartedActivity removes the intent it returns. Checking the guide here leaves
		// only the screens the tests click on the queue.
		assertEquals(MeGuideActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Takes field names and values in pairs, and every value is parsed as an int. For example,
	 * ("uid", "1001", "feedbackRead", "0") adds {uid: 1001, feedbackRead: 0}. An odd argument
	 * count throws ArrayIndexOutOfBoundsException, and a non-numeric value throws
	 * NumberFormatException.
	 */
	private void addRow(String table, String... fieldsAndValues) {
		synchronized (server.store) {
			JsonObject row = new JsonObject();
			for (int i = 0; i < fieldsAndValues.length; i += 2) {
				row.addProperty(fieldsAndValues[i], Integer.parseInt(fieldsAndValues[i + 1]));
			}
			server.store.table(table).add(row);
		}
	}

	/** A view of the me tab (the other tabs have views of the same ids). */
	private View view(int id) {
		return me.getView().findViewById(id);
	}

	private String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	private int visibility(int id) {
		return view(id).getVisibility();
	}

	/**
	 * User 1001 (a student) has one friend (seed contacts); a subscription, an application with
	 * unread feedback and interests (one returned, one not) are added. The card and the counts
	 * come from the server.
	 */
	@Test
	public void meTabShowsTheCardAndCountsOfAJobSeeker() throws Exception {
		addRow("subscriptions", "uid", "1001");
		addRow("applies", "uid", "1001", "feedbackRead", "0");
		// 1001 to 1002 and 1002 to 1001 make a mutual pair, while 1001 to 1003 has no return row.
		// The both-feelings count is therefore 1.
		addRow("interests", "uid", "1001", "targetUid", "1002");
		addRow("interests", "uid", "1002", "targetUid", "1001");
		addRow("interests", "uid", "1001", "targetUid", "1003");
		signIn(1001, false);
		openMeTab();
		// Waits on both the name and the feedback count before the other checks read the card.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "Li Wei".equals(text(R.id.tv_name)) && "1".equals(text(R.id.my_feedback_text));
			}
		});
		assertEquals("Beijing University of Technology | Computer Science", text(R.id.tv_marks));
		assertEquals(View.VISIBLE, visibility(R.id.iv_go));
		assertEquals(View.GONE, visibility(R.id.tv_no_network));
		assertEquals("1", text(R.id.tv_subscription_count));
		assertEquals(View.VISIBLE, visibility(R.id.iv_my_feedback));
		assertEquals("1", text(R.id.my_contacts_text));
		assertEquals(View.VISIBLE, visibility(R.id.my_contacts_text));
		assertEquals("1", text(R.id.me_both_feelings_text));
		assertEquals(View.VISIBLE, visibility(R.id.layout_normal));
		assertEquals(View.GONE, visibility(R.id.layout_hr));
		assertEquals(View.GONE, visibility(R.id.layout_change_identity));
		assertEquals(View.GONE, visibility(R.id.layout_network_error));
		assertEquals(View.GONE, visibility(R.id.tv_exp_business_app));
	}

	/**
	 * The HR user 1003 sees her posted jobs (the five seed jobs), is offered the business app
	 * (its download page opens and the prompt closes), and can switch to the job-seeker counts.
	 */
	@Test
	public void hrUserSeesRecruitingCountsDownloadsTheBusinessAppAndSwitchesIdentity() throws Exception {
		signIn(1003, true);
		openMeTab();
		// For an HR user the business app prompt shows on opening. Tapping download starts an
		// ACTION_VIEW intent for the download page and dismisses the prompt.
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertTrue(prompt instanceof BusinessAppPromptDialog);
		assertTrue(prompt.isShowing());
		prompt.findViewById(R.id.tv_download).performClick();
		Intent download = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://www.recruit.example/app/businessphone/download?id=59", download.getDataString());
		assertFalse(prompt.isShowing());

		// The five seed jobs give the position count of 5.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "5".equals(text(R.id.tv_position_count)) && "Zhang Min".equals(text(R.id.tv_name));
			}
		});
		assertEquals("Blue Peak Software | HR manager | Internet", text(R.id.tv_marks));
		assertEquals(View.VISIBLE, visibility(R.id.layout_hr));
		assertEquals(View.GONE, visibility(R.id.layout_normal));
		assertEquals("Recruiting", text(R.id.tv_my_job));
		assertEquals("Job seeking", text(R.id.tv_change_identity));
		assertEquals(View.VISIBLE, visibility(R.id.tv_exp_business_app));

		view(R.id.layout_change_identity).performClick();
		// Runs the main-looper tasks due within the next 2 seconds. Afterwards the job-seeker
		// layout shows, the two labels swap and pendingIndex is back at -1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(View.VISIBLE, visibility(R.id.layout_normal));
		assertEquals(View.GONE, visibility(R.id.layout_hr));
		assertEquals("Job seeking", text(R.id.tv_my_job));
		assertEquals("Recruiting", text(R.id.tv_change_identity));
		assertEquals(-1, me.pendingIndex);
	}

	/** Each entry of the me tab starts its screen. */
	@Test
	public void entriesOpenTheirScreens() throws Exception {
		signIn(1001, false);
		openMeTab();
		// Each assertOpens call takes one intent off the queue, so every click here must start
		// exactly one screen or the checks that follow read the wrong intent.
		assertOpens(R.id.searchBtn, SetActivity.class);
		assertOpens(R.id.layout_me_notify, NotificationActivity.class);
		assertOpens(R.id.layout_black, BlackListActivity.class);
		assertOpens(R.id.layout_my_subscription, SubscribedChancesActivity.class);
		assertOpens(R.id.layout_me_feedback, ApplyBackListStudentActivity.class);
		assertOpens(R.id.layout_my_contacts, MyContactsActivity.class);
		assertOpens(R.id.layout_me_visitor, MyVisitorActivity.class);
		assertOpens(R.id.layout_me_more, DiscoverUI.class);
		// The both-feelings entry opens DashanActivityNew with currentType 4, which
		// DashanListsTest shows to be the both_interested list.
		assertEquals(4, assertOpens(R.id.layout_both_feelings, DashanActivityNew.class)
				.getIntExtra("currentType", 0));
		assertEquals("http://m.careers.example/profile/mine",
				assertOpens(R.id.baseinfoLayout, ProfileWebViewActivity.class).getStringExtra("url"));
		assertEquals("http://m.recruit.example/resume/edit/guide?type=1",
				assertOpens(R.id.tv_profile_complete, ProfileWebViewActivity.class).getStringExtra("url"));
		assertEquals("http://m.careers.example/recruit/candidate/unread",
				assertOpens(R.id.layout_unhandled_person, WebViewActivity.class).getStringExtra("url"));
		assertEquals("http://m.careers.example/recruit/job/release",
				assertOpens(R.id.layout_position, WebViewActivity.class).getStringExtra("url"));
		assertEquals("http://m.careers.example/recruit/interview/schedule",
				assertOpens(R.id.layout_interview_schedule, WebViewActivity.class).getStringExtra("url"));

		// The resume entry is started for result, so its intent comes from
		// getNextStartedActivityForResult rather than through assertOpens.
		view(R.id.layout_resume).performClick();
		Intent resume = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals("http://m.careers.example/resume/index", resume.getStringExtra("url"));

		// favourites carry the counts once the server has answered
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return main.getMeResponse() != null;
			}
		});
		Intent collect = assertOpens(R.id.layout_me_collect, MyCollectActivity.class);
		// followJobCnt from the server's answer is passed as collectPositionCounts, and -1 is only
		// the default for a missing extra.
		assertEquals(main.getMeResponse().followJobCnt, collect.getIntExtra("collectPositionCounts", -1));
	}

	/** The card's name row opens my profile page, which the app shows as its own screen. */
	@Test
	public void nameRowOpensMyProfile() throws Exception {
		signIn(1001, false);
		openMeTab();
		Intent page = assertOpens(R.id.baseinfoLayout, ProfileWebViewActivity.class);
		// Once built, the profile web screen starts ProfilesActivity, which loads the same name
		// and marks as the me card.
		ProfileWebViewActivity web = Robolectric.buildActivity(ProfileWebViewActivity.class, page).setup().get();
		Intent started = shadowOf(web).getNextStartedActivity();
		assertEquals(ProfilesActivity.class.getName(), started.getComponent().getClassName());
		final ProfilesActivity profile = Robolectric.buildActivity(ProfilesActivity.class, started).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "Li Wei".equals(((TextView) profile.findViewById(R.id.tv_name)).getText().toString());
			}
		});
		assertEquals("Beijing University of Technology | Computer Science",
				((TextView) profile.findViewById(R.id.tv_marks)).getText().toString());
	}

	/**
	 * Clicks the view, takes the next started intent and fails unless its component is screen. It
	 * returns the intent for extra checks. A click that starts nothing leaves null and throws a
	 * NullPointerException.
	 */
	private Intent assertOpens(int id, Class<?> screen) {
		view(id).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		return started;
	}

	/**
	 * Waiting requests show as a badge (capped at 99, the large background past 9) instead of
	 * the total; a count the server left out shows the error row; no answer at all too.
	 */
	@Test
	public void countsShowBadgesCapsAndTheErrorRow() {
		signIn(1002, false);
		openMeTab();
		// The counts are fed to updateCounts directly, bypassing the server. 150 waiting friends
		// show as 99 on the bg_prompt background, and 5 recent visitors show on the visitor badge.
		// Both totals hide while their badges show, and a followJobCnt of 2 fills my_collect_text.
		GetMeResponseBean counts = new GetMeResponseBean();
		counts.unHandleFriendsCnt = 150;
		counts.friendsCnt = 3;
		counts.recentVisitorCnt = 5;
		counts.jobApplyFeedBackCnt = 0;
		counts.followJobCnt = 2;
		counts.subscribeCnt = 0;
		me.updateCounts(counts);
		assertEquals("99", text(R.id.my_contacts_unhandle_text));
		assertEquals(R.drawable.bg_prompt,
				shadowOf(view(R.id.my_contacts_unhandle_text).getBackground()).getCreatedFromResId());
		assertEquals(View.GONE, visibility(R.id.my_contacts_text));
		assertEquals("5", text(R.id.my_visitor_unhandle_text));
		assertEquals(View.GONE, visibility(R.id.my_visitor_text));
		assertEquals("2", text(R.id.my_collect_text));
		assertEquals(View.GONE, visibility(R.id.layout_network_error));

		// A subscribeCnt of -1 counts as a left-out value, so the error row replaces the normal
		// layout.
		counts.subscribeCnt = -1;
		me.updateCounts(counts);
		assertEquals(View.VISIBLE, visibility(R.id.layout_network_error));
		assertEquals(View.GONE, visibility(R.id.layout_normal));

		me.updateCounts(null);
		assertEquals(View.VISIBLE, visibility(R.id.layout_network_error));
	}

	/**
	 * A pull asks the server again: a changed name shows and the user's type is saved anew. With
	 * the server out of reach, the card says so.
	 */
	@Test
	public void pullToRefreshReloadsTheCardAndAnUnreachableServerShowsTheError() throws Exception {
		signIn(1002, false);
		openMeTab();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "Wang Fang".equals(text(R.id.tv_name));
			}
		});
		// The name is changed in the store and showOnline is cleared before the pull. Together
		// they show the card is fetched again and the answer saves showOnline 1 again. finally
		// restores the seeded name because the store is shared.
		rename(1002, "Wang Fang-Li");
		UserTypeManager.getInstance().setShowOnline(0);
		try {
			// A drag from y 100 to y 600 on refresh_layout triggers the pull to refresh.
			drag(view(R.id.refresh_layout), 100, 600);
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return "Wang Fang-Li".equals(text(R.id.tv_name))
							&& UserTypeManager.getInstance().getSavedShowOnline() == 1;
				}
			});
		} finally {
			rename(1002, "Wang Fang");
		}

		String url = ApiConfig.ME_HEAD_URL;
		// ME_HEAD_URL is static and is restored in finally. cachedCardInfo is cleared before the
		// request. On failure tv_no_network shows and the name becomes INVISIBLE.
		ApiConfig.ME_HEAD_URL = "http://127.0.0.1:1/me/head";
		try {
			me.cachedCardInfo = null;
			me.requestMeHead();
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return visibility(R.id.tv_no_network) == View.VISIBLE;
				}
			});
			assertEquals(View.INVISIBLE, visibility(R.id.tv_name));
		} finally {
			ApiConfig.ME_HEAD_URL = url;
		}
	}

	/**
	 * Sets the name field of uid's users row under the store's lock. find must return a row, or
	 * addProperty throws.
	 */
	private void rename(int uid, String name) {
		synchronized (server.store) {
			server.store.find("users", "uid", uid).addProperty("name", name);
		}
	}

	/**
	 * Sends a down at fromY, four moves at quarter steps and an up at toY, 10 ms apart on one
	 * timeline. From 100 to 600 the moves land at 225, 350, 475 and 600.
	 */
	private static void drag(View view, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
		for (int i = 1; i <= 4; i++) {
			float y = fromY + (toY - fromY) * i / 4;
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, toY, 0));
	}
}
