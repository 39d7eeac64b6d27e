/*
 * Tests JobInfoActivity opened with the extras the lists send: jids, clickIndex and classname,
 * plus invitation ids, expiry and status for invitations. Each test makes a fresh server and signs
 * in a chosen user through intent(): 1001, 1002 (who gets the resume prompt) or 1902 (whose name
 * is blanked first). page() waits until a pager fragment shows its job layout, which means its
 * detail has loaded; tests then click its buttons and poll server.store through rows() and
 * invitation(). openInvitation resets invitation 5 and removes the seed application to job 303
 * before the activity starts, so accepting can be seen adding exactly one application.
 */
package com.cytavo.official.ui;

import static com.cytavo.official.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.User;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.util.UserSession;
import com.cytavo.server.StandIn;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job pages as the lists open them (jids, clickIndex, classname; invitations add their ids, expiry
 * and status): the detail, favourite, apply, the HR, the company, invitations, the resume prompts.
 */
@RunWith(RobolectricTestRunner.class)
public class JobInfoActivityTest {

	/**
	 * Assigned in intent(), so it is valid only after open or openInvitation has run; the helpers
	 * that read the store depend on it.
	 */
	private StandIn server;

	@Test
	public void pagesShowTheJobsAndFavouriteTogglesOnTheServer() throws Exception {
		// One fragment is created per jid, so pages 0 and 1 here are jobs 301 and 304.
		JobInfoActivity screen = open(1001, new String[] { "301", "304" }, "MyCollectActivity");
		final View page = page(screen, 0);
		assertEquals("Android Developer", text(page, R.id.tv_position));
		assertEquals("Blue Peak Software", text(page, R.id.tv_company_vip));
		assertEquals("Hangzhou  ,  88 Wensan Road, Hangzhou", text(page, R.id.tvJobCityPoi));
		assertEquals("Zhang Min", text(page, R.id.tv_hr_name));
		assertEquals(View.VISIBLE, page.findViewById(R.id.ll_company_detail).getVisibility());

		page.findViewById(R.id.btn_collect).performClick();
		// the page shows the favourite once the answer is in
		final ImageView operation = (ImageView) page.findViewById(R.id.iv_operation);
		// The wait combines the server row and the icon, because the drawable is null until the
		// answer arrives and sets it.
		waitFor(() -> rows("jobFavs", 1001, "301") == 1 && operation.getDrawable() != null
				&& shadowOf(operation.getDrawable()).getCreatedFromResId() == R.drawable.slide_interested_expand_icon);
		page.findViewById(R.id.btn_collect).performClick();
		// A second click removes the favourite, which the row count dropping back to 0 shows.
		waitFor(() -> rows("jobFavs", 1001, "301") == 0);

		// the part-time job's weekly schedule
		View partTime = page(screen, 1);
		assertEquals(View.VISIBLE, partTime.findViewById(R.id.gv_partTime).getVisibility());
		assertEquals(32, ((GridView) partTime.findViewById(R.id.gv_partTime)).getAdapter().getCount());
		assertEquals("Weekly", text(partTime, R.id.tv_workExperience));
	}

	@Test
	public void applyIsKeptAndASecondApplyIsRefused() throws Exception {
		JobInfoActivity screen = open(1001, new String[] { "301" }, "MyCollectActivity");
		View page = page(screen, 0);
		page.findViewById(R.id.btn_apply).performClick();
		// The first apply adds one row; the second must bring up a dialog and leave the count at
		// 1, so no duplicate is stored.
		waitFor(() -> rows("jobApplies", 1001, "301") == 1);

		page.findViewById(R.id.btn_apply).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		assertEquals(1, rows("jobApplies", 1001, "301"));
	}

	@Test
	public void theHrAndTheCompanyOpenTheirScreens() throws Exception {
		JobInfoActivity screen = open(1001, new String[] { "301" }, "MyCollectActivity");
		View page = page(screen, 0);
		// getNextStartedActivity returns started intents in order, so each click is followed at
		// once by reading its own intent.
		page.findViewById(R.id.iv_chat).performClick();
		Intent chat = shadowOf(screen).getNextStartedActivity();
		assertEquals(NewPrivateMessageChatUI.class.getName(), chat.getComponent().getClassName());
		assertEquals(1003, chat.getIntExtra("uid", 0));
		page.findViewById(R.id.tv_corp_jobcount).performClick();
		Intent jobs = shadowOf(screen).getNextStartedActivity();
		assertEquals(HrJobsActivity.class.getName(), jobs.getComponent().getClassName());
		assertEquals(1003, jobs.getIntExtra("uid", 0));
		page.findViewById(R.id.ll_company_detail).performClick();
		Intent corp = shadowOf(screen).getNextStartedActivity();
		assertEquals(CompanyIndexUI.class.getName(), corp.getComponent().getClassName());
		assertEquals(201L, corp.getLongExtra("corpId", 0));
	}

	@Test
	public void anOnlineApplyJobOpensItsApplyAddress() throws Exception {
		JobInfoActivity screen = open(1001, new String[] { "303" }, "MyCollectActivity");
		// Job 303 is applied to online: the apply button opens a web view at the job's apply
		// address instead of storing an application.
		page(screen, 0).findViewById(R.id.btn_apply).performClick();
		Intent web = shadowOf(screen).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://m.jobs.example/apply/303", web.getStringExtra("url"));
	}

	@Test
	public void anInvitationIsReadAndAcceptedByApplying() throws Exception {
		JobInfoActivity screen = openInvitation();
		View page = page(screen, 0);
		// Opening the invitation should mark it read on the server before the invite buttons are
		// used.
		waitFor(() -> invitation().get("read").getAsBoolean());
		assertEquals(View.VISIBLE, page.findViewById(R.id.rl_gouda_detail_buttons_invite).getVisibility());

		page.findViewById(R.id.btn_invite_accept).performClick();
		// Accepting sets status 1 and also stores one application to job 303; the earlier removal
		// of the seed row is what makes the count exactly 1.
		waitFor(() -> invitation().get("status").getAsInt() == 1);
		assertEquals(1, rows("jobApplies", 1001, "303"));
		waitFor(() -> page.findViewById(R.id.rl_gouda_detail_buttons_invite_gray).getVisibility() == View.VISIBLE);
		// After accepting, the next started activity carries the job's online apply address as its
		// data.
		assertEquals("http://m.jobs.example/apply/303", shadowOf(screen).getNextStartedActivity().getDataString());
	}

	@Test
	public void anInvitationIsRefusedWithAReason() throws Exception {
		JobInfoActivity screen = openInvitation();
		View page = page(screen, 0);
		page.findViewById(R.id.btn_invite_refusal).performClick();
		Dialog reasons = ShadowDialog.getLatestDialog();
		ListView list = (ListView) reasons.findViewById(R.id.list);
		// Picking list position 1 is expected to store reason 2 on the invitation, along with
		// status 2.
		shadowOf(list).performItemClick(1);
		waitFor(() -> invitation().get("status").getAsInt() == 2);
		assertEquals(2, invitation().get("reason").getAsInt());
		waitFor(() -> page.findViewById(R.id.rl_gouda_detail_buttons_invite_gray).getVisibility() == View.VISIBLE);
	}

	@Test
	public void withoutAResumeApplyOffersToCompleteIt() throws Exception {
		JobInfoActivity screen = open(1002, new String[] { "301" }, "MyCollectActivity");
		page(screen, 0).findViewById(R.id.btn_apply).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		// tv_perfect leads to the resume web page, and no application is stored for user 1002.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_perfect).performClick();
		Intent web = shadowOf(screen).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://m.recruit.example/resume/index", web.getStringExtra("url"));
		assertEquals(0, rows("jobApplies", 1002, "301"));
	}

	@Test
	public void withoutANameApplyOffersToCompleteTheProfile() throws Exception {
		// User 1902's name is blanked in the server store before the screen loads, so apply takes
		// the profile-completion path with type=2 and the jid in the URL.
		StandIn.startForApp().store.find("users", "uid", 1902).addProperty("name", "");
		JobInfoActivity screen = open(1902, new String[] { "301" }, "MyCollectActivity");
		page(screen, 0).findViewById(R.id.btn_apply).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_complete).performClick();
		Intent web = shadowOf(screen).getNextStartedActivity();
		assertEquals(ProfileWebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://m.recruit.example/resume/edit/guide?type=2&jids=301", web.getStringExtra("url"));
	}

	@Test
	public void anUnknownJobShowsTheNetworkError() throws Exception {
		// Job 999 is not on the server: a network_null toast is expected and the job layout stays
		// invisible.
		JobInfoActivity screen = open(1001, new String[] { "999" }, "MyCollectActivity");
		// The fragment is read directly because page() would wait forever for a layout that never
		// becomes visible.
		Fragment page = (Fragment) screen.fragments.get(0);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(screen.getString(R.string.network_null), ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, page.getView().findViewById(R.id.layout_gouda_job_info).getVisibility());
	}

	/**
	 * intent() runs first so that server is set before the store is changed below.
	 */
	private JobInfoActivity openInvitation() throws Exception {
		Intent intent = intent(1001, new String[] { "303" }, "InvitePositionFragment");
		synchronized (server.store) {
			// the seed's application of 1001 to 303 is not this one
			server.store.table("jobApplies").remove(server.store.find("jobApplies", "jid", 303));
			// Invitation 5 is removed and added again unread with status 0, so each run starts
			// from the same state whatever an earlier test did to it.
			server.store.table("invitations").remove(server.store.find("invitations", "id", 5));
			server.store.table("invitations").add(new JsonParser().parse(
					"{\"id\": 5, \"uid\": 1001, \"kind\": \"job\", \"targetId\": 303, \"read\": false, \"status\": 0}"));
		}
		// These three arrays run parallel to jids, one entry per job.
		intent.putExtra("invitationIds", new int[] { 5 });
		intent.putExtra("invitationExpired", new boolean[] { false });
		intent.putExtra("invitationStatus", new int[] { 0 });
		return Robolectric.buildActivity(JobInfoActivity.class, intent).setup().get();
	}

	/**
	 * Starts the activity through full setup, so fragments exist as soon as this returns.
	 */
	private JobInfoActivity open(int uid, String[] jids, String from) throws Exception {
		return Robolectric.buildActivity(JobInfoActivity.class, intent(uid, jids, from)).setup().get();
	}

	/**
	 * Each call starts a server and issues a ticket for the uid, then sets the session, token and
	 * prefs uid. clickIndex 0 opens the first jid, and classname names the opening screen.
	 */
	private Intent intent(int uid, String[] jids, String from) throws Exception {
		server = StandIn.startForApp();
		User user = new User();
		user.setUserId(String.valueOf(uid));
		user.setT(server.store.issueTicket(uid));
		UserSession.currentUser = user;
		CytavoApp.token = user.getT();
		AppPrefs.getInstance(CytavoApp.getInstance()).setUid(String.valueOf(uid));
		Intent intent = new Intent(CytavoApp.getInstance(), JobInfoActivity.class);
		intent.putExtra("jids", jids);
		intent.putExtra("clickIndex", 0);
		intent.putExtra("classname", from);
		return intent;
	}

	/** The page's view once the job's detail came in. */
	private static View page(JobInfoActivity screen, int index) throws Exception {
		final Fragment page = (Fragment) screen.fragments.get(index);
		// Both checks are needed: the view exists before the detail arrives, and the layout turns
		// visible only once it has.
		waitFor(() -> page.getView() != null
				&& page.getView().findViewById(R.id.layout_gouda_job_info).getVisibility() == View.VISIBLE);
		return page.getView();
	}

	private static String text(View page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	private JsonObject invitation() {
		// The row is looked up again on each call, so repeated polls see its current read, status
		// and reason.
		return server.store.find("invitations", "id", 5);
	}

	/**
	 * Counts matching rows instead of stopping at the first, so a duplicate application shows as
	 * 2; uid is compared as an int and jid as a string.
	 */
	private int rows(String table, int uid, String jid) {
		int n = 0;
		synchronized (server.store) {
			for (JsonElement e : server.store.table(table)) {
				JsonObject row = e.getAsJsonObject();
				n += row.get("uid").getAsInt() == uid && row.get("jid").getAsString().equals(jid) ? 1 : 0;
			}
		}
		return n;
	}
}
