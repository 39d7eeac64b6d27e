/*
 * Exercises the LBS job list tab of the main screen under Robolectric against a StandIn server
 * seeded with jobs around the phone's location. gpsOn starts the server and installs a location
 * service that reports every provider on. openTab builds the main activity, selects the lbs tab
 * and waits for the first page of 30 rows. Tests then click, drag, post EventBus filters or feed
 * onActivityResult, and wait until jobAdapter reaches an exact count. They check row texts through
 * column and the server's tables through rowsOf. signOut destroys the activity and clears the
 * static session and the location cache.
 */
package com.cytavo.official.fragments;

import static com.cytavo.official.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.IInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.LbsPersonConnectBean;
import com.cytavo.official.bean.User;
import com.cytavo.official.location.LocationCacheManager;
import com.cytavo.official.ui.LbsCommonAddressActivity;
import com.cytavo.official.ui.LbsJobInfoActivity;
import com.cytavo.official.ui.NewCytavoOfficialMainActivity;
import com.cytavo.official.ui.PositionMostSearch;
import com.cytavo.official.util.AppPreferences;
import com.cytavo.official.util.UserSession;
import com.cytavo.official.widget.LabelsView;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The LBS tab as the main screen opens it. The location stand-in places the phone at
 * Zhongguancun, Beijing (location.properties); the server's seed jobs lie around it.
 */
@RunWith(RobolectricTestRunner.class)
public class LBSFragmentTest {

	private StandIn server;
	/**
	 * Assigned by openTab, or by the test itself when location is off. signOut calls destroy on
	 * it, so every test must build the screen.
	 */
	private ActivityController<NewCytavoOfficialMainActivity> mainScreen;
	private LBSFragment lbs;

	@Before
	public void gpsOn() throws Exception {
		server = StandIn.startForApp();
		locationService(true);
	}

	/**
	 * The screen asks Settings.Secure.isLocationProviderEnabled, which asks the location service;
	 * this one has every provider on, or off.
	 */
	private static void locationService(final boolean on) throws Exception {
		// ILocationManager is a hidden framework interface, so it is loaded by name. The proxy
		// answers every boolean method with on and every other method with null.
		Class<?> service = Class.forName("android.location.ILocationManager");
		Object providers = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] { service },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						return method.getReturnType() == boolean.class ? Boolean.valueOf(on) : null;
					}
				});
		// Registers the proxy as the binder behind LOCATION_SERVICE, so framework calls to that
		// service reach it. withLocationOffTheTabAsksForAnAddress calls this again with false
		// before it builds the screen.
		ShadowServiceManager.addBinderService(Context.LOCATION_SERVICE, (Class) service, (IInterface) providers);
	}

	@After
	public void signOut() {
		mainScreen.destroy();
		UserSession.currentUser = null;
		CytavoApp.token = null;
		// Clearing the location cache keeps a place chosen in one test from carrying into the
		// next.
		LocationCacheManager.getInstance(CytavoApp.getInstance()).clear();
	}

	private void signIn(int uid) {
		User user = new User();
		user.setUserId(String.valueOf(uid));
		user.setT(server.store.issueTicket(uid));
		UserSession.currentUser = user;
		CytavoApp.token = user.getT();
	}

	/**
	 * setup takes the activity to resumed. The lbs fragment is looked up after selectTab, and the
	 * method returns once the first page of 30 rows is in the adapter.
	 */
	private LBSFragment openTab() throws Exception {
		mainScreen = Robolectric.buildActivity(NewCytavoOfficialMainActivity.class).setup();
		NewCytavoOfficialMainActivity main = mainScreen.get();
		main.selectTab("lbs");
		lbs = (LBSFragment) main.getSupportFragmentManager().findFragmentByTag("lbs");
		waitForRows(30);
		return lbs;
	}

	@Test
	public void jobsNearTheLocationAreListedByDistanceAndPaged() throws Exception {
		openTab();
		assertEquals("中关村大街", text(R.id.my_location));
		List<String> distances = column(R.id.distance);
		assertEquals(30, distances.size());
		// mixed order: kilometre by kilometre, the newest first within each
		assertEquals(Arrays.asList("998m", "749m", "499m", "250m", "2.0km", "1.7km"), distances.subList(0, 6));
		// A visible footer text means another page can be loaded. Clicking the footer appends the
		// remaining 4 jobs within range, giving 34.
		assertEquals(View.VISIBLE, lbs.footerText.getVisibility());

		lbs.findView(R.id.footer).performClick();
		waitForRows(34);
		// nothing past 10 km: the farthest seed job near is 9.8 km away
		assertEquals("9.8km", column(R.id.distance).get(33));
	}

	@Test
	public void pullingTheListDownLoadsItAgain() throws Exception {
		openTab();
		lbs.findView(R.id.footer).performClick();
		waitForRows(34);

		View list = lbs.findView(R.id.praListView);
		long t = SystemClock.uptimeMillis();
		// Drags the list down 600 pixels, in four 150-pixel moves from y 10 to y 610. The
		// pull-to-refresh list takes this as a refresh, and reloading drops the second page, so
		// the count goes from 34 back to 30.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		for (int i = 1; i <= 4; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, 10 + i * 150, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 610, 0));
		waitForRows(30);
	}

	@Test
	public void batchModeFavouritesAndAppliesToTheSelectedJobs() throws Exception {
		signIn(1002);
		// a complete profile, which the main screen's check reports
		server.store.find("users", "uid", 1002).addProperty("intro", "Marketing graduate.");
		openTab();
		ListView list = lbs.pullRefreshListView.getRefreshableView();

		// multiple_choice turns on batch mode and shows the bottom bar. Item clicks at positions 0
		// and 1 then select rows instead of opening jobs, and count_toudi reflects the two
		// selections.
		lbs.findView(R.id.multiple_choice).performClick();
		assertEquals(View.VISIBLE, lbs.findView(R.id.bottom_linearlayout).getVisibility());
		list.performItemClick(null, 0, 0);
		list.performItemClick(null, 1, 1);
		assertEquals("已选2", text(R.id.count_toudi));

		// Favouriting hides the bottom bar once it is done, and jobFavs gains one row per selected
		// job for 1002.
		lbs.findView(R.id.btn_addFav).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return lbs.findView(R.id.bottom_linearlayout).getVisibility() == View.GONE;
			}
		});
		assertEquals(2, rowsOf("jobFavs", 1002));

		lbs.findView(R.id.multiple_choice).performClick();
		list.performItemClick(null, 0, 0);
		list.performItemClick(null, 1, 1);
		// Applying takes the two jobs out of the list, from 30 rows to 28, and adds two jobApplies
		// rows for 1002.
		lbs.findView(R.id.btn_toudi).performClick();
		waitForRows(28);
		assertEquals(2, rowsOf("jobApplies", 1002));
	}

	@Test
	public void aSecondApplicationToTheSameJobIsRefusedWithTheServersReason() throws Exception {
		signIn(1003);
		// Marks the profile and resume complete in the app's preferences rather than in the
		// server's users row.
		AppPreferences.getInstance(CytavoApp.getInstance()).setProfileAndResumeCompleted(1);
		openTab();
		ListView list = lbs.pullRefreshListView.getRefreshableView();
		// Round 0 applies to the top job, which leaves 29 rows. Reloading page 1 brings that job
		// back to the top with 30 rows, so round 1 selects the same job again and the server
		// refuses it.
		for (int round = 0; round < 2; round++) {
			lbs.findView(R.id.multiple_choice).performClick();
			list.performItemClick(null, 0, 0);
			lbs.findView(R.id.btn_toudi).performClick();
			// Runs the tasks already posted to the main looper, so the click's results are handled
			// before the following checks.
			idle();
			if (round == 0) {
				waitForRows(29);
				// the applied job is back at the top after a reload
				lbs.pageNumber = 1;
				lbs.loadJobList(1);
				waitForRows(30);
			}
		}
		// Waits for a showing dialog with a tv_msg holding the server's reason. Only the first
		// application is stored, which leaves one jobApplies row for 1003.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
						&& ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg) != null;
			}
		});
		String msg = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString();
		assertTrue(msg, msg.startsWith("You have applied to"));
		assertEquals(1, rowsOf("jobApplies", 1003));
	}

	@Test
	public void theAdvancedFilterAndRequirementTagsKeepOnlyMatchingJobs() throws Exception {
		openTab();
		// what the advanced filter screen posts: full-time jobs only
		LbsPersonConnectBean fullTime = new LbsPersonConnectBean();
		fullTime.jobType = 1;
		// The fragment reacts to the posted bean by reloading, and 11 full-time jobs remain.
		EventBus.getDefault().post(fullTime);
		waitForRows(11);
		assertEquals(View.VISIBLE, lbs.findView(R.id.job_skill_tags).getVisibility());
		lbs.findView(R.id.job_skill_tags).performClick();
		// swift starts at allTags.size(). If no tag is named Swift, getChildAt returns null and
		// the click throws a NullPointerException instead of selecting a tag.
		int swift = lbs.allTags.size();
		for (int i = 0; i < lbs.allTags.size(); i++) {
			if (lbs.allTags.get(i).JobTag.equals("Swift")) {
				swift = i;
			}
		}
		lbs.jobTagDialog.labelsView.getChildAt(swift).performClick();
		// The dialog's counter text must match exactly, spaces included.
		assertEquals("1/ 5 ", lbs.jobTagDialog.countView.getText().toString());
		// Confirming the tag dialog narrows the list to 3 rows, all iOS Engineer, and shows the
		// chosen tag in choice_tags_tips.
		lbs.jobTagDialog.rightTextView.performClick();
		waitForRows(3);
		for (String name : column(R.id.name)) {
			assertEquals("iOS Engineer", name);
		}
		assertEquals("Swift", text(R.id.choice_tags_tips));
	}

	@Test
	public void theAdvancedFilterScreenShowsTheRowsOfTheJobTypeAndFiltersTheList() throws Exception {
		openTab();
		// The filter screen is only recorded as started. The test builds it from that intent so
		// its views can be clicked.
		lbs.findView(R.id.most_selectLinearlayout).performClick();
		Intent open = shadowOf(lbs.getActivity()).getNextStartedActivity();
		assertEquals(PositionMostSearch.class.getName(), open.getComponent().getClassName());
		PositionMostSearch filter = Robolectric.buildActivity(PositionMostSearch.class, open).setup().get();
		assertEquals(View.VISIBLE, filter.findViewById(R.id.most_group_industry).getVisibility());

		LabelsView jobTypes = (LabelsView) filter.findViewById(R.id.most_job_type);
		assertEquals("兼职", ((TextView) jobTypes.getChildAt(1)).getText().toString());
		// Choosing the second job type hides the industry group and shows the settlement group.
		// Confirming finishes the screen and the list reloads with that choice.
		jobTypes.getChildAt(1).performClick();
		assertEquals(View.GONE, filter.findViewById(R.id.most_group_industry).getVisibility());
		assertEquals(View.VISIBLE, filter.findViewById(R.id.most_group_settlement).getVisibility());
		LabelsView settlements = (LabelsView) filter.findViewById(R.id.most_settlement);
		assertEquals("日结", ((TextView) settlements.getChildAt(0)).getText().toString());
		settlements.getChildAt(0).performClick();
		filter.findViewById(R.id.most_confirm).performClick();
		assertTrue(filter.isFinishing());

		// part-time jobs paid by the day only (seed: the three Python Engineer jobs and the cashier);
		// the position type filter is for full-time jobs and hides
		waitForRows(4);
		assertEquals(Arrays.asList("Python Engineer", "Python Engineer", "Python Engineer", "Part-time Cashier"),
				column(R.id.name));
		assertEquals(View.GONE, lbs.findView(R.id.ll_postionType).getVisibility());
	}

	@Test
	public void aFilterNoNearJobMeetsShowsTheTipToChangeIt() throws Exception {
		openTab();
		lbs.findView(R.id.most_selectLinearlayout).performClick();
		Intent open = shadowOf(lbs.getActivity()).getNextStartedActivity();
		PositionMostSearch filter = Robolectric.buildActivity(PositionMostSearch.class, open).setup().get();
		LabelsView degrees = (LabelsView) filter.findViewById(R.id.most_degree);
		assertEquals("博士", ((TextView) degrees.getChildAt(3)).getText().toString());
		// Child 3 is the option whose text the previous line checks. Confirming with it leaves no
		// matching nearby job, so the list view hides and the no-data layout shows its tip.
		degrees.getChildAt(3).performClick();
		filter.findViewById(R.id.most_confirm).performClick();

		// no seed job near asks for a doctorate: the server answers resultCode 4
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return lbs.findView(R.id.no_data_layout1).getVisibility() == View.VISIBLE;
			}
		});
		assertEquals("啥职位也没有\n换个筛选条件试试呗~", text(R.id.error_tip_tv1));
		assertEquals(View.GONE, lbs.findView(R.id.praListView).getVisibility());
	}

	@Test
	public void theChosenCommonAddressIsWhereJobsAreSearched() throws Exception {
		// User 1001 has two common addresses, which the address list waits for below.
		signIn(1001);
		openTab();
		lbs.findView(R.id.my_location).performClick();
		// The address screen is started for result. The test builds it from that intent, clicks
		// the first address and reads the result it set.
		Intent open = shadowOf(lbs.getActivity()).getNextStartedActivityForResult().intent;
		assertEquals(LbsCommonAddressActivity.class.getName(), open.getComponent().getClassName());

		LbsCommonAddressActivity addresses = Robolectric.buildActivity(LbsCommonAddressActivity.class, open).setup().get();
		final ListView common = (ListView) addresses.findViewById(R.id.address_common_list);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return common.getCount() == 2;
			}
		});
		shadowOf(common).performItemClick(0);
		Intent result = shadowOf(addresses).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(addresses).getResultCode());
		assertEquals("西单大悦城", result.getStringExtra("name"));

		// Feeding the result back by hand with request code 1 makes the fragment search around the
		// chosen place. The nearest job there is 336m away, and my_location takes the place's
		// name.
		lbs.onActivityResult(1, Activity.RESULT_OK, result);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !column(R.id.distance).isEmpty() && column(R.id.distance).get(0).equals("336m");
			}
		});
		assertEquals("西单大悦城", text(R.id.my_location));
	}

	@Test
	public void withNothingNearTheCitysJobsAreRecommendedAndFartherOutNoneAreShown() throws Exception {
		openTab();
		// At the first place nothing lies within range but the city has jobs, so 30 city
		// recommendations show. The second place gets neither: it offers the view-all link and
		// hides the condition bar.
		lbs.onActivityResult(1, Activity.RESULT_OK, place(39.75, 116.30));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return lbs.findView(R.id.suggest_listview_empty).getVisibility() == View.VISIBLE;
			}
		});
		assertEquals("同城推荐", text(R.id.tongchengMostSrarchText));
		assertEquals(30, lbs.RecommendJobs.size());

		lbs.onActivityResult(1, Activity.RESULT_OK, place(39.08, 117.20));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return lbs.findView(R.id.addressChange).getVisibility() == View.VISIBLE;
			}
		});
		assertEquals("查看所有职位", text(R.id.addressChange));
		assertEquals(View.GONE, lbs.findView(R.id.linearLayoutCondition).getVisibility());
	}

	/**
	 * Builds a result intent with lat, lng, a name and cityName, the extras the address screen's
	 * result carries in theChosenCommonAddressIsWhereJobsAreSearched.
	 */
	private static Intent place(double lat, double lng) {
		Intent place = new Intent();
		place.putExtra("lat", lat);
		place.putExtra("lng", lng);
		place.putExtra("name", "somewhere");
		place.putExtra("cityName", "北京");
		return place;
	}

	@Test
	public void withLocationOffTheTabAsksForAnAddress() throws Exception {
		// Replaces the service before building the screen. The screen then finds providers off,
		// shows the could-not-get-address text, hides the condition bar and shows a dialog.
		locationService(false);
		mainScreen = Robolectric.buildActivity(NewCytavoOfficialMainActivity.class).setup();
		mainScreen.get().selectTab("lbs");
		lbs = (LBSFragment) mainScreen.get().getSupportFragmentManager().findFragmentByTag("lbs");
		assertEquals("无法获取地址", text(R.id.my_location));
		assertEquals(View.GONE, lbs.findView(R.id.linearLayoutCondition).getVisibility());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		// addressChange opens the common address screen for result.
		lbs.findView(R.id.addressChange).performClick();
		Intent open = shadowOf(lbs.getActivity()).getNextStartedActivityForResult().intent;
		assertEquals(LbsCommonAddressActivity.class.getName(), open.getComponent().getClassName());
	}

	@Test
	public void openingAJobEndsAtItsDetailScreen() throws Exception {
		openTab();
		// Clicking row 0 outside batch mode opens the detail screen with the job's id as a string
		// extra.
		lbs.pullRefreshListView.getRefreshableView().performItemClick(null, 0, 0);
		Intent intent = shadowOf(lbs.getActivity()).getNextStartedActivity();
		assertEquals(LbsJobInfoActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("404", intent.getStringExtra("jid"));
	}

	/**
	 * Counts rows of table whose uid field equals uid, under the store's lock. A row without a uid
	 * field makes get return null and the call throw.
	 */
	private int rowsOf(String table, int uid) {
		int n = 0;
		synchronized (server.store) {
			for (JsonElement e : server.store.table(table)) {
				if (((JsonObject) e).get("uid").getAsInt() == uid) {
					n++;
				}
			}
		}
		return n;
	}

	private String text(int id) {
		return ((TextView) lbs.findView(id)).getText().toString();
	}

	/** The text of view id in each job row of the list. */
	private List<String> column(int id) {
		ListView list = lbs.pullRefreshListView.getRefreshableView();
		ListAdapter adapter = list.getAdapter();
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount() - list.getFooterViewsCount(); i++) {
			texts.add(((TextView) adapter.getView(i, null, list).findViewById(id)).getText().toString());
		}
		return texts;
	}

	/**
	 * Holds only when jobAdapter has exactly rows items, so an overshoot fails to match just as a
	 * shortfall does.
	 */
	private void waitForRows(final int rows) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return lbs.jobAdapter.getCount() == rows;
			}
		});
	}

	/**
	 * Runs every task queued on the main looper through the Robolectric shadow looper.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
