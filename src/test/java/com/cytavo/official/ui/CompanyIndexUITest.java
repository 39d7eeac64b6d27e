/*
 * Opens the company page for company 201, or the unknown 999, as user 1001 and checks its four
 * pager tabs, the follow button, the campus project's collect button and the employee list
 * screens. The helpers view and text reach into a tab's fragment view through pagerAdapter.pages,
 * giving null or an empty string while a tab is not built, so waitFor conditions can poll them
 * from the start. Rows in projectFavs and corpFollows confirm each click's effect. One test
 * destroys the page before the collect reply is handled, to check that the result is still kept
 * and broadcast.
 */
package com.cytavo.official.ui;

import static com.cytavo.official.TestSession.signIn;
import static com.cytavo.official.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.network.NetworkIdle;
import com.cytavo.server.StandIn;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A company's page as a company card opens it (extra "corpId", a long), for user 1001 who
 * follows Blue Peak Software: the header and its follow button, the tabs, collecting the campus
 * project, and the employees' lists.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyIndexUITest {

	/**
	 * Puts the id as a long extra, the type these tests also expect the page to forward.
	 */
	static CompanyIndexUI open(long corpId) {
		Intent intent = new Intent(CytavoApp.getInstance(), CompanyIndexUI.class);
		intent.putExtra("corpId", corpId);
		return Robolectric.buildActivity(CompanyIndexUI.class, intent).setup().get();
	}

	/**
	 * Gives null instead of throwing while the pager adapter is unset or the tab's fragment has no
	 * view yet; the tests use tab 0 for scale_tv, 1 for the positions list, 2 for the campus
	 * project and 3 for the employee labels.
	 */
	static View view(CompanyIndexUI page, int tab, int id) {
		View view = page.pagerAdapter == null ? null : page.pagerAdapter.pages[tab].fragment.getView();
		return view == null ? null : view.findViewById(id);
	}

	/**
	 * Returns an empty string for a missing view so conditions can test length() > 0; a view that
	 * exists must be a TextView.
	 */
	static String text(CompanyIndexUI page, int tab, int id) {
		View view = view(page, tab, id);
		return view == null ? "" : ((TextView) view).getText().toString();
	}

	@Test
	public void thePageShowsTheTabsCollectsTheProjectAndUnfollows() throws Exception {
		StandIn server = signIn(1001);
		final CompanyIndexUI page = open(201L);
		// The page counts as loaded only when every tab has content: the tab 3 labels exist and
		// tabs 0, 1 and 2 show text.
		waitFor(() -> view(page, 3, R.id.corp_cur_labels) != null && text(page, 0, R.id.scale_tv).length() > 0
				&& text(page, 1, R.id.position_count_tv).length() > 0 && text(page, 2, R.id.info_title).length() > 0);
		assertEquals("Blue Peak Software", page.nameText.getText().toString());
		assertEquals("Following", page.followText.getText().toString());
		assertEquals("500-999", text(page, 0, R.id.scale_tv));
		assertEquals("共有2个在招职位", text(page, 1, R.id.position_count_tv));
		assertEquals("Blue Peak Software summer interns", text(page, 2, R.id.info_title));
		// the campus tab lays out its stage row and its footer below the title
		waitFor(() -> view(page, 2, R.id.tv_wangshen_time).getHeight() > 0);
		assertTrue(view(page, 2, R.id.company_introducea).getHeight() > 0);

		// the project's collect button (kept hidden by the tab) adds and removes the collect
		View collect = view(page, 2, R.id.layout_save);
		// A click on the hidden layout still reaches its listener: the first adds the projectFavs
		// row for project 604, the second removes it.
		collect.performClick();
		waitFor(() -> "已收藏".equals(text(page, 2, R.id.tv_save)));
		assertEquals(604, server.store.find("projectFavs", "uid", 1001).get("projectId").getAsInt());
		collect.performClick();
		waitFor(() -> "收藏".equals(text(page, 2, R.id.tv_save)));
		assertNull(server.store.find("projectFavs", "uid", 1001));

		// User 1001 starts out following company 201, so this click unfollows and deletes the
		// corpFollows row.
		page.followText.performClick();
		waitFor(() -> "Follow".equals(page.followText.getText().toString()));
		assertNull(server.store.find("corpFollows", "uid", 1001));

		view(page, 3, R.id.corp_cur_labels).performClick();
		Intent current = shadowOf(page).getNextStartedActivity();
		assertEquals(CurEmployeeActivity.class.getName(), current.getComponent().getClassName());
		// The employees tab forwards the company id unchanged as a long.
		assertEquals(201L, current.getLongExtra("corpId", 0));
	}

	@Test
	public void aCollectAnsweredAfterThePageIsLeftIsKeptAndBroadcast() throws Exception {
		final StandIn server = signIn(1001);
		Intent intent = new Intent(CytavoApp.getInstance(), CompanyIndexUI.class).putExtra("corpId", 201L);
		ActivityController<CompanyIndexUI> controller = Robolectric.buildActivity(CompanyIndexUI.class, intent).setup();
		final CompanyIndexUI page = controller.get();
		// Besides the tab content, the wait requires NetworkIdle.idle(page) to be true before the
		// collect click.
		waitFor(() -> view(page, 3, R.id.corp_cur_labels) != null && text(page, 0, R.id.scale_tv).length() > 0
				&& text(page, 1, R.id.position_count_tv).length() > 0 && text(page, 2, R.id.info_title).length() > 0
				&& NetworkIdle.idle(page));
		try {
			// Selects the campus project tab before clicking its collect layout.
			page.tabs.getChildAt(2).performClick();
			view(page, 2, R.id.layout_save).performClick();
			// the server answers while the page is open; its reply is handled only after the page is gone
			long end = System.currentTimeMillis() + 30000;
			// Polls the store directly and only sleeps, never idling the main looper, so the reply
			// waiting for the main thread stays queued; the 30 second deadline turns a lost
			// request into a failure.
			while (server.store.find("projectFavs", "uid", 1001) == null || !NetworkIdle.idle(page)) {
				assertTrue("timed out", System.currentTimeMillis() < end);
				Thread.sleep(20);
			}
			// The page goes through pause, stop and destroy first, and only then does the idle run
			// the queued reply against the destroyed page.
			controller.pause().stop().destroy();
			shadowOf(Looper.getMainLooper()).idle();
			// The late reply must still send the job_collect refresh broadcast and leave project
			// 604 collected.
			assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
					.anyMatch(sent -> "com.cytavo.campus.refresh.job_collect".equals(sent.getAction())));
			assertEquals(604, server.store.find("projectFavs", "uid", 1001).get("projectId").getAsInt());
		} finally {
			// Removes the collect in finally so the row does not remain in the store when an
			// assertion above fails.
			server.store.table("projectFavs").remove(server.store.find("projectFavs", "uid", 1001));
		}
	}

	@Test
	public void thePositionsTabNamesJobsAndInternships() throws Exception {
		signIn(1001);
		final CompanyIndexUI page = open(201L);
		waitFor(() -> view(page, 1, R.id.position_pull_listview) != null
				&& ((PullToRefreshListView) view(page, 1, R.id.position_pull_listview)).getRefreshableView().getCount() >= 2);
		ListView list = ((PullToRefreshListView) view(page, 1, R.id.position_pull_listview)).getRefreshableView();
		// Row 0 is an internship and binds jobInternshipFieldName; row 1 is a full-time job and
		// binds jobFullFieldName.
		assertEquals("Backend Intern", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.jobInternshipFieldName)).getText().toString());
		assertEquals("Android Developer", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.jobFullFieldName)).getText().toString());
		assertEquals(View.GONE, view(page, 1, R.id.no_data_layout).getVisibility());
	}

	@Test
	public void theCampusProjectOpensTheCompanysOnlineApplicationJobs() throws Exception {
		signIn(1001);
		final CompanyIndexUI page = open(201L);
		waitFor(() -> text(page, 2, R.id.info_title).length() > 0);
		view(page, 2, R.id.layout_bg).performClick();
		Intent jobs = shadowOf(page).getNextStartedActivity();
		assertEquals(OnlineApplyJobsActivity.class.getName(), jobs.getComponent().getClassName());
		// The online-application screen gets the id as an int under corpid, though the page itself
		// was opened with a long corpId.
		assertEquals(201, jobs.getIntExtra("corpid", 0));
	}

	@Test
	public void currentAndFormerEmployeesOpenTheirProfiles() throws Exception {
		signIn(1001);
		Intent intent = new Intent(CytavoApp.getInstance(), CurEmployeeActivity.class).putExtra("corpId", 201L);
		final CurEmployeeActivity current = Robolectric.buildActivity(CurEmployeeActivity.class, intent).setup().get();
		waitFor(() -> current.employeeList.size() == 3);
		ListView list = (ListView) current.findViewById(R.id.list_view);
		// Position 1 is the second of the three current employees, whose profile URL ends in 2101.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		Intent profile = shadowOf(current).getNextStartedActivity();
		assertEquals(ProfileWebViewActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals("http://m.jobsite.example/profile/2101", profile.getStringExtra("url"));
		ProfileWebViewActivity web = Robolectric.buildActivity(ProfileWebViewActivity.class, profile).setup().get();
		// Opening the profile web screen starts the other-person screen, built here from its next
		// started Intent.
		final OtherPeopleActivity person = Robolectric.buildActivity(OtherPeopleActivity.class,
				shadowOf(web).getNextStartedActivity()).setup().get();
		waitFor(() -> person.contentView.getVisibility() == View.VISIBLE);
		assertEquals("Sun Hao", ((TextView) person.findViewById(R.id.tv_name)).getText().toString());

		intent = new Intent(CytavoApp.getInstance(), PreEmployeeActivity.class).putExtra("corpId", 201L);
		final PreEmployeeActivity former = Robolectric.buildActivity(PreEmployeeActivity.class, intent).setup().get();
		// The former employees screen lists two people, and its count label says so.
		waitFor(() -> former.employeeList.size() == 2);
		assertEquals("2 former employees", former.countText.getText().toString());
		assertEquals("Wu Qiang", former.employeeList.get(0).name);
	}

	@Test
	public void anUnknownCompanyShowsTheServersAnswer() throws Exception {
		signIn(1001);
		final CompanyIndexUI page = open(999L);
		// For the unknown id 999 the page shows the server's message in errorText.
		waitFor(() -> page.errorText.getVisibility() == View.VISIBLE);
		assertEquals("No such company", page.errorText.getText().toString());
	}
}
