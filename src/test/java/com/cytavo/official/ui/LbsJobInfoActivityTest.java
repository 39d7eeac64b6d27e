/*
 * Drives the nearby-job detail screen under Robolectric against a server started by
 * StandIn.startForApp, signed in as user 1002. Most tests go through openFirstJob: it opens the
 * main screen's nearby tab, waits for its list, taps the first row and builds the started detail
 * activity from the captured intent. Assertions read the detail's views and fields, and count rows
 * in the server's store tables for user 1002. They poll with waitFor wherever a result arrives
 * asynchronously. signIn installs a proxy location service and session before any screen starts,
 * and signOut resets the static session, token and location cache.
 */
package com.cytavo.official.ui;

import static com.cytavo.official.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.IInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.User;
import com.cytavo.official.location.LocationCacheManager;
import com.cytavo.official.util.UserSession;
import com.cytavo.official.widget.ProfessionalProfileCompleteDialog2;
import com.cytavo.server.StandIn;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.Callable;

/**
 * A nearby job's detail as the nearby tab opens it: its first row is the iOS Engineer (404) at
 * Suzhou Street, posted by HR 1003 of Blue Peak Software; user 1002 looks.
 */
@RunWith(RobolectricTestRunner.class)
public class LbsJobInfoActivityTest {

	/**
	 * Replaced in every signIn; rowsOf and the map-click check read its store tables directly,
	 * locking the store while they do.
	 */
	private StandIn server;
	/**
	 * Every test must assign this before it ends, because signOut destroys it without a null
	 * check; the unknown-job test builds a main screen for that reason alone.
	 */
	private ActivityController<NewCytavoOfficialMainActivity> mainScreen;
	/**
	 * Kept so the apply test can rebuild the nearby list's first row after the detail screen has
	 * acted on it.
	 */
	private ListView nearList;

	@Before
	public void signIn() throws Exception {
		server = StandIn.startForApp();
		// The location manager's binder interface is not in the public SDK, so it is loaded by
		// name and implemented with a dynamic proxy.
		Class<?> service = Class.forName("android.location.ILocationManager");
		Object providers = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] { service },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						// Any method returning boolean answers true; every other method returns
						// null.
						return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
					}
				});
		// Registers the proxy as the binder behind LOCATION_SERVICE, so location-service lookups
		// made after this point reach it.
		ShadowServiceManager.addBinderService(Context.LOCATION_SERVICE, (Class) service, (IInterface) providers);
		User user = new User();
		user.setUserId("1002");
		// The ticket is issued by the server's own store for uid 1002 and is also set as the
		// app-wide token below.
		user.setT(server.store.issueTicket(1002));
		UserSession.currentUser = user;
		CytavoApp.token = user.getT();
		// a complete profile, which the main screen's check reports
		server.store.find("users", "uid", 1002).addProperty("intro", "Marketing graduate.");
	}

	@After
	public void signOut() {
		// Static session fields and the location cache outlive the activity, so each is reset here
		// for the next test.
		mainScreen.destroy();
		UserSession.currentUser = null;
		CytavoApp.token = null;
		LocationCacheManager.getInstance(CytavoApp.getInstance()).clear();
	}

	/** Main screen, nearby tab, first row: the detail screen as the row opens it, loaded. */
	private LbsJobInfoActivity openFirstJob() throws Exception {
		// setup() runs the activity through create, start and resume before the tab is selected.
		mainScreen = Robolectric.buildActivity(NewCytavoOfficialMainActivity.class).setup();
		mainScreen.get().selectTab("lbs");
		nearList = ((PullToRefreshListView) mainScreen.get().findViewById(R.id.praListView)).getRefreshableView();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The nearby list loads asynchronously, so the tap waits until the adapter holds
				// more than one entry.
				return nearList.getAdapter().getCount() > 1;
			}
		});
		// A null view and id 0 are enough here, because performItemClick passes only these
		// arguments on to the list's item-click listener.
		nearList.performItemClick(null, 0, 0);
		// The row click only records an intent on the shadow, so the detail is built from that
		// intent and sees exactly the extras the row sent.
		final LbsJobInfoActivity detail = open(shadowOf(mainScreen.get()).getNextStartedActivity(), LbsJobInfoActivity.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Both conditions are needed because the tests read the shown content and the
				// similar-jobs list as soon as this returns.
				return detail.contentLayout.getVisibility() == View.VISIBLE && detail.nearJobs.size() > 0;
			}
		});
		return detail;
	}

	private static <T extends android.app.Activity> T open(Intent intent, Class<T> screen) {
		// Fails here if the row opened a different screen, before any activity is built from the
		// intent.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void theDetailShowsTheJobItsPlaceItsCompanyAndHrAndSimilarJobs() throws Exception {
		LbsJobInfoActivity detail = openFirstJob();
		assertEquals("iOS Engineer", detail.jobNameText.getText().toString());
		assertEquals("12000-17000/month", detail.salaryText.getText().toString());
		assertEquals("Builds our shop app for iPhone in Swift.", detail.jobIntroText.getText().toString());
		assertEquals(2, detail.requiredTagGroup.getChildCount());
		assertEquals("【地铁】Line 10, Suzhou Street station", detail.subwayInfoText.getText().toString());
		assertEquals("998m", detail.distanceText.getText().toString());
		assertEquals("Blue Peak Software", detail.corpCardB2cNameText.getText().toString());
		assertEquals("Zhang Min", detail.hrNameText.getText().toString());
		assertEquals("HR manager", detail.hrPositionText.getText().toString());
		// The job being viewed (404) must not be listed among its own similar jobs.
		for (int i = 0; i < detail.nearJobs.size(); i++) {
			assertTrue(!"404".equals(detail.nearJobs.get(i).jid));
		}
		// a similar job opens its own detail
		((ListView) detail.findViewById(R.id.lbsinfo_near_jobs)).performItemClick(null, 0, 0);
		Intent similar = shadowOf(detail).getNextStartedActivity();
		assertEquals(detail.nearJobs.get(0).jid, similar.getStringExtra("jid"));
		// A missing flag extra would read as the default 0 and fail this check.
		assertEquals(3, similar.getIntExtra("flag", 0));
	}

	@Test
	public void favouriteThenCancelAndApplyThenDeliverToARecommendedJob() throws Exception {
		final LbsJobInfoActivity detail = openFirstJob();
		// The first click adds a favourite and the second removes it; each step is checked in the
		// screen's isFavorite flag and in user 1002's jobFavs rows.
		detail.favButton.performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return detail.isFavorite;
			}
		});
		assertEquals(1, rowsOf("jobFavs"));
		detail.favButton.performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !detail.isFavorite;
			}
		});
		assertEquals(0, rowsOf("jobFavs"));

		// Applying finishes the detail screen, so isFinishing is the signal that the apply request
		// has completed.
		detail.applyButton.performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return detail.isFinishing();
			}
		});
		assertEquals(1, rowsOf("jobApplies"));
		// the nearby list shows the row applied
		TextView applied = (TextView) nearList.getAdapter().getView(0, null, nearList).findViewById(R.id.already_toudi);
		assertEquals(View.VISIBLE, applied.getVisibility());

		// The recommendation screen was started by the detail; delivering to its first job adds a
		// second jobApplies row for user 1002.
		final LbsPositionDeliverRecommand recommend = open(shadowOf(detail).getNextStartedActivity(),
				LbsPositionDeliverRecommand.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return recommend.jobs.size() > 0;
			}
		});
		ListView list = (ListView) recommend.findViewById(R.id.deliver_recommend_list);
		list.getAdapter().getView(0, null, list).findViewById(R.id.deliveryPosition).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The first recommended job's apply flag turns true once the delivery has
				// completed.
				return recommend.jobs.get(0).apply;
			}
		});
		assertEquals(2, rowsOf("jobApplies"));
	}

	@Test
	public void anIncompleteResumeShowsTheResumeGuideInsteadOfApplying() throws Exception {
		LbsJobInfoActivity detail = openFirstJob();
		// Setting the account's completion flag to 0 makes the apply button show the resume guide
		// dialog instead of sending an apply.
		detail.accountInfo.setProfileAndResumeCompleted(0);
		detail.applyButton.performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProfessionalProfileCompleteDialog2);
		// Runs the queued main-looper work so any apply it might have sent is done before the zero
		// count is checked.
		idle();
		assertEquals(0, rowsOf("jobApplies"));
	}

	@Test
	public void theHrTheCompanyAndTheMapOpenTheirScreens() throws Exception {
		LbsJobInfoActivity detail = openFirstJob();
		// Each entry point is clicked and its intent taken before the next click, because the
		// helper reads the next started intent in order.
		detail.findViewById(R.id.lbsinfo_hr_chat).performClick();
		assertEquals(1003, open(detail, NewPrivateMessageChatUI.class).getIntExtra("uid", 0));
		detail.findViewById(R.id.lbsinfo_hr_jobs_entry).performClick();
		assertEquals(1003, open(detail, HrJobsActivity.class).getIntExtra("uid", 0));
		detail.corpCardLayout.performClick();
		assertEquals(201L, open(detail, CompanyIndexUI.class).getLongExtra("corpId", 0));
		detail.findViewById(R.id.lbsinfo_map).performClick();
		assertEquals("24 Suzhou Street, Haidian, Beijing", open(detail, JobLocateMapActivity.class).getStringExtra("key_addr"));
		// The map click also reports to the server asynchronously, so the test polls for the
		// mapClicks row for job 404.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return server.store.find("mapClicks", "jid", "404") != null;
			}
		});
	}

	/**
	 * Used for screens the test does not build: it checks only the target class and returns the
	 * intent so its extras can be asserted.
	 */
	private static Intent open(LbsJobInfoActivity detail, Class<?> screen) {
		Intent intent = shadowOf(detail).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void aJobTheServerDoesNotKnowLeavesThePageEmpty() throws Exception {
		mainScreen = Robolectric.buildActivity(NewCytavoOfficialMainActivity.class).setup();
		// The store has no job 999, so the detail's load ends with the network_null toast.
		Intent intent = new Intent(CytavoApp.getInstance(), LbsJobInfoActivity.class).putExtra("jid", "999");
		final LbsJobInfoActivity detail = Robolectric.buildActivity(LbsJobInfoActivity.class, intent).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.showedToast(detail.getString(R.string.network_null));
			}
		});
		// The content stays INVISIBLE, not GONE, and jobInfo is never set.
		assertEquals(View.INVISIBLE, detail.contentLayout.getVisibility());
		assertNull(detail.jobInfo);
	}

	private int rowsOf(String table) {
		int n = 0;
		// Holds the store's lock while iterating, as every other store access here does.
		synchronized (server.store) {
			for (JsonElement e : server.store.table(table)) {
				// Only rows whose uid is 1002 are counted, so other users' rows in the shared
				// store are ignored.
				n += ((JsonObject) e).get("uid").getAsInt() == 1002 ? 1 : 0;
			}
		}
		return n;
	}

	private static void idle() {
		// Runs every task already posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
