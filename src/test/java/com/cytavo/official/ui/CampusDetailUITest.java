/*
 * Drives the campus detail screens through Robolectric against the server that signIn(1001)
 * returns, then checks both the screens and the rows in that server's store. Tests build an
 * activity, wait for its asynchronous load and click its views. They then read either the next
 * started activity's Intent or store tables such as talkSignups, projectFavs and invitations. The
 * sign-up test reopens the same Intent to see its own sign-up reflected in the label, and the
 * decline tests map reason-dialog items to stored reason numbers.
 */
package com.cytavo.official.ui;

import static com.cytavo.official.TestSession.signIn;
import static com.cytavo.official.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.server.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Campus details as their lists and invitations open them (extra "school_id"), for user 1001
 * (invited to project 601 and to talk 401): signing up for a talk, collecting a project,
 * declining invitations, and a company's online-application jobs.
 */
@RunWith(RobolectricTestRunner.class)
public class CampusDetailUITest {

	@Test
	public void signingUpForATalkNeedsANameAndAPhone() throws Exception {
		StandIn server = signIn(1001);
		// The talk id goes in as an int extra here, whereas the talk list in the last test hands
		// school_id on as the string "401".
		Intent intent = new Intent(CytavoApp.getInstance(), CampusDetailUI.class).putExtra("school_id", 402);
		final CampusDetailUI talk = Robolectric.buildActivity(CampusDetailUI.class, intent).setup().get();
		waitFor(() -> talk.talk != null);
		// Talk 402 starts with no sign-ups for this user, so the label shows the not-signed-up
		// wording with a count of 0.
		assertEquals("Sign up (0 signed up)", talk.signupText.getText().toString());
		talk.signupText.performClick();
		Intent signup = shadowOf(talk).getNextStartedActivity();
		final CareerTalkRegistrationUI form = Robolectric.buildActivity(CareerTalkRegistrationUI.class, signup).setup().get();
		// Submitting with both fields empty only raises the toast; the form is not finished, so
		// the second submit below runs on the same form.
		form.findViewById(R.id.talk_registration_submit).performClick();
		assertEquals("Please fill in your name and phone", ShadowToast.getTextOfLatestToast());
		form.nameEdit.setText("Li Wei");
		form.phoneEdit.setText("13800000001");
		form.findViewById(R.id.talk_registration_submit).performClick();
		// The form finishes itself once the sign-up succeeds; the table check below relies on that
		// order.
		waitFor(() -> form.isFinishing());
		// Matches the serialized table text, so it depends on uid being written directly before
		// talkId in the row.
		assertTrue(server.store.table("talkSignups").toString().contains("\"uid\":1001,\"talkId\":402"));

		// A fresh activity from the same Intent loads the talk again, now showing the signed-up
		// label and a count of 1.
		final CampusDetailUI again = Robolectric.buildActivity(CampusDetailUI.class, intent).setup().get();
		waitFor(() -> again.talk != null);
		assertEquals("Signed up (1 signed up)", again.signupText.getText().toString());
	}

	@Test
	public void aProjectIsCollectedAndItsInvitationDeclined() throws Exception {
		StandIn server = signIn(1001);
		// fromInvite with invitationId 1 ties the decline button to invitation 1 in the store.
		Intent intent = new Intent(CytavoApp.getInstance(), ShoolProDetailUI.class).putExtra("school_id", 601)
				.putExtra("fromInvite", true).putExtra("invitationId", 1);
		final ShoolProDetailUI project = Robolectric.buildActivity(ShoolProDetailUI.class, intent).setup().get();
		waitFor(() -> project.schoolProBean != null && project.titleText.length() > 0);
		assertEquals("Blue Peak Software 2027 campus hiring", project.titleText.getText().toString());
		// One click adds a projectFavs row for project 601 and switches the label to 已收藏; the
		// second click removes the row and restores 收藏, so find returns null.
		project.collectText.performClick();
		waitFor(() -> "已收藏".equals(project.collectText.getText().toString()));
		assertEquals(601, server.store.find("projectFavs", "uid", 1001).get("projectId").getAsInt());
		project.collectText.performClick();
		waitFor(() -> "收藏".equals(project.collectText.getText().toString()));
		assertNull(server.store.find("projectFavs", "uid", 1001));

		project.refuseText.performClick();
		AlertDialog reasons = ShadowAlertDialog.getLatestAlertDialog();
		// Item 0 of the reason dialog is stored as reason 3; in the next test item 1 is stored as
		// 2.
		shadowOf(reasons.getListView()).performItemClick(0);
		// The wait ends when the decline button turns disabled, and the assertion expects the
		// reason to be stored by then.
		waitFor(() -> !project.refuseText.isEnabled());
		assertEquals(3, server.store.find("invitations", "id", 1).get("reason").getAsInt());
	}

	@Test
	public void aTalkInvitationIsDeclinedAndUnknownIdsShowTheServersAnswer() throws Exception {
		StandIn server = signIn(1001);
		Intent intent = new Intent(CytavoApp.getInstance(), CampusDetailUI.class).putExtra("school_id", 401)
				.putExtra("fromInvite", true).putExtra("invitationId", 3);
		final CampusDetailUI talk = Robolectric.buildActivity(CampusDetailUI.class, intent).setup().get();
		talk.refuseText.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog().getListView()).performItemClick(1);
		waitFor(() -> !talk.refuseText.isEnabled());
		assertEquals(2, server.store.find("invitations", "id", 3).get("reason").getAsInt());

		// For the unknown id 999 the screen still sets talk, and its title shows the server's
		// answer instead of a talk title.
		intent = new Intent(CytavoApp.getInstance(), CampusDetailUI.class).putExtra("school_id", 999);
		final CampusDetailUI noTalk = Robolectric.buildActivity(CampusDetailUI.class, intent).setup().get();
		waitFor(() -> noTalk.talk != null);
		assertEquals("No such talk", noTalk.titleText.getText().toString());
		// The project id is passed as a string here, unlike the int used for talks above.
		intent = new Intent(CytavoApp.getInstance(), ShoolProDetailUI.class).putExtra("school_id", "999");
		final ShoolProDetailUI noProject = Robolectric.buildActivity(ShoolProDetailUI.class, intent).setup().get();
		waitFor(() -> noProject.schoolProBean != null && noProject.titleText.length() > 0);
		assertEquals("No such project", noProject.titleText.getText().toString());
	}

	@Test
	public void theCompanysOnlineApplicationJobsOpenAJob() throws Exception {
		signIn(1001);
		// This screen reads the key corpid in lower case, and the company's two jobs fill jobs.
		Intent intent = new Intent(CytavoApp.getInstance(), OnlineApplyJobsActivity.class).putExtra("corpid", 201);
		final OnlineApplyJobsActivity jobs = Robolectric.buildActivity(OnlineApplyJobsActivity.class, intent).setup().get();
		waitFor(() -> jobs.jobs.size() == 2);
		ListView list = jobs.refreshListView.getRefreshableView();
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent job = shadowOf(jobs).getNextStartedActivity();
		assertEquals(GoudaJobInfoUI.class.getName(), job.getComponent().getClassName());
		// The job id reaches the job screen as the string "301".
		assertEquals("301", job.getStringExtra("jid"));
	}

	@Test
	public void theTalkListShowsTheSignedUpTalksAndOpensOne() throws Exception {
		signIn(1001);
		final SchoolListUI talks = Robolectric.buildActivity(SchoolListUI.class).setup().get();
		// Page 0 of the talk list holds the talks user 1001 signed up for, which is one talk.
		waitFor(() -> talks.pages.get(0).size() == 1);
		ListView signed = (ListView) talks.pageViews.get(0);
		signed.performItemClick(signed.getAdapter().getView(0, null, signed), 0, 0);
		Intent talk = shadowOf(talks).getNextStartedActivity();
		assertEquals(CampusDetailUI.class.getName(), talk.getComponent().getClassName());
		assertEquals("401", talk.getStringExtra("school_id"));
	}
}
