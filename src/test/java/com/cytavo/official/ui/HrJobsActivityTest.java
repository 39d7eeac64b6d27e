/*
 * Signs in the HR user 1003 by hand and follows her profile's "view all" row into HrJobsActivity.
 * The sign-in steps are a new server, a reset HttpRequestManager.instance, an issued ticket, the
 * session and token, the prefs uid and a local user row. The test then waits for the five jobs and
 * checks that clicking the first row starts GoudaJobInfoUI with that job's jid. Each step reads
 * the intent the previous screen started and builds the next activity from it.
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
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.database.DatabaseCenter;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.util.UserSession;
import com.cytavo.server.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/**
 * The HR 1003 posts the five seed jobs: her profile lists them with a "view all" row that opens
 * all her jobs; a job opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class HrJobsActivityTest {

	@Test
	public void theProfileOpensAllJobsOfTheHrAndAJobOpensItsDetail() throws Exception {
		StandIn server = StandIn.startForApp();
		// The cached request manager is cleared before any screen sends a request.
		HttpRequestManager.instance = null;
		User user = new User();
		user.setUserId("1003");
		user.setT(server.store.issueTicket(1003));
		UserSession.currentUser = user;
		CytavoApp.token = user.getT();
		AppPrefs.getInstance(CytavoApp.getInstance()).setUid("1003");
		// The user is also written to the local user table, in addition to the in-memory session
		// and prefs.
		new DatabaseCenter(CytavoApp.getInstance()).getUserTable().insertUser(user);
		final ProfilesActivity profile = Robolectric.buildActivity(ProfilesActivity.class).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return profile.positionContainer != null;
			}
		});
		// Six children are the five seed jobs plus the "view all" row, which sits last at index 5.
		assertEquals(6, profile.positionContainer.getChildCount());
		profile.positionContainer.getChildAt(5).performClick();
		Intent intent = shadowOf(profile).getNextStartedActivity();
		// The started intent carries the HR's uid as an int extra, and HrJobsActivity is built
		// from that same intent.
		assertEquals(1003, intent.getIntExtra("uid", 0));

		final HrJobsActivity jobs = Robolectric.buildActivity(HrJobsActivity.class, intent).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return jobs.jobList.size() == 5;
			}
		});
		ListView list = jobs.pullListView.getRefreshableView();
		// A fresh row view is built with no convertView, just to read the company name shown for
		// position 0.
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("Harbor Logistics", ((TextView) first.findViewById(R.id.corpName)).getText().toString());
		// The click at position 0 must start the detail for jobList.get(0), which the jid extra
		// confirms.
		list.performItemClick(first, 0, 0);
		Intent detail = shadowOf(jobs).getNextStartedActivity();
		assertEquals(GoudaJobInfoUI.class.getName(), detail.getComponent().getClassName());
		assertEquals(jobs.jobList.get(0).jid, detail.getStringExtra("jid"));
	}
}
