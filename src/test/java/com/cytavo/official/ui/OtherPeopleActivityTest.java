/*
 * Tests the profile screen for another person as signed-in user 1002 sees it, under Robolectric.
 * Each profile is reached the way the app reaches it: a ProfileWebViewActivity is built with a
 * profile url, and the OtherPeopleActivity intent it starts is then built and run. The tests check
 * the work and tag lists, endorsing, blocking, sending a contact request and the error view for an
 * unknown id. Rows are checked in the server's store. signIn starts the server and fills the
 * static session, token, prefs and local user table, and open waits until the content view shows.
 */
package com.cytavo.official.ui;

import static com.cytavo.official.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.User;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.database.DatabaseCenter;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.util.UserSession;
import com.cytavo.server.StandIn;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Wang Fang (1002) looks at other people's profiles: her contact Li Wei (1001, seed: work and
 * education, the skills Java and SQL), Zhang Min (1003, no relation) and an unknown id.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherPeopleActivityTest {

	/**
	 * Set by signIn; open, endorsed and the assertions read it, so signIn must run first in each
	 * test.
	 */
	StandIn server;

	@After
	public void signOut() {
		// Resets the static session so the next test starts signed out.
		UserSession.currentUser = null;
		CytavoApp.token = null;
	}

	@Test
	public void aContactsProfileShowsExperiencesEndorsesASkillAndBlocks() throws Exception {
		signIn(1002);
		// as her contact list (FriendChildClickListener) opens it
		final OtherPeopleActivity profile = open("http://m.jobsite.example/profile/1001");
		// open has already waited for the content, so these fields can be read at once.
		assertEquals("Li Wei", ((TextView) profile.findViewById(R.id.tv_name)).getText().toString());
		assertEquals("Backend intern", ((TextView) profile.workContainer.getChildAt(0)
				.findViewById(R.id.work_exp_position_name)).getText().toString());
		assertEquals(View.VISIBLE, profile.chatButton.getVisibility());

		// she endorsed Java (with 1003); a tap takes hers back
		profile.tagListView.getChildAt(0).performClick();
		// Before the tap the tag showed 2 endorsers, 1002 and 1003; taking 1002's back leaves
		// "Java 1".
		waitFor(() -> "Java 1".equals(((TextView) profile.tagListView.getChildAt(0)).getText().toString()));
		// Tag id 1 is the tag tapped here; no row may remain for owner 1001 endorsed by 1002.
		assertFalse(endorsed(1001, 1, 1002));

		profile.workContainer.getChildAt(0).performClick();
		Intent detail = shadowOf(profile).getNextStartedActivity();
		assertEquals(JingLiDetailUI.class.getName(), detail.getComponent().getClassName());
		assertEquals(1001, detail.getIntExtra("otherUid", 0));
		profile.appraiseAdvantageView.performClick();
		Intent appraise = shadowOf(profile).getNextStartedActivity();
		assertEquals(AdvantageAppraiseActivity.class.getName(), appraise.getComponent().getClassName());
		assertEquals("Li Wei", appraise.getStringExtra("name"));

		profile.findViewById(R.id.tv_more).performClick();
		// Item 0 of the more dialog blocks; inBlack turns true only after the server has answered.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog().getListView()).performItemClick(0);
		waitFor(() -> profile.inBlack);
		JsonObject block = server.store.find("blocks", "blockedUid", 1001);
		assertEquals(1002, block.get("uid").getAsInt());
		profile.findViewById(R.id.tv_more).performClick();
		// Once blocked, item 0 of the same dialog reads "Unblock".
		assertEquals("Unblock", ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(0));
	}

	@Test
	public void anotherPersonsAdvantagesAreListed() throws Exception {
		signIn(1002);
		OtherPeopleActivity profile = open("http://m.jobsite.example/profile/1001");
		profile.findViewById(R.id.tv_advantages).performClick();
		final AdvantagesEvaluateListActivity advantages = Robolectric.buildActivity(AdvantagesEvaluateListActivity.class,
				shadowOf(profile).getNextStartedActivity()).setup().get();
		waitFor(() -> advantages.percents != null);
		// Index 2 is 100 percent, and the count line names the two people who chose that
		// advantage.
		assertEquals(100, advantages.percents[2]);
		assertEquals("2人选择了这项优势", advantages.peopleCountText.getText().toString());
	}

	/** As the HR card of a job (HrProfileClickListener) opens her profile. */
	@Test
	public void addingAStrangerAsContactWaitsForTheirAnswer() throws Exception {
		signIn(1002);
		final OtherPeopleActivity profile = open("http://m.careers.example/profile/1003");
		assertEquals(View.VISIBLE, profile.addFriendButton.getVisibility());
		profile.addFriendButton.performClick();
		// The relation text changes to the pending-confirmation text after the server accepts the
		// request.
		waitFor(() -> "等待对方确认".equals(profile.relationText.getText().toString()));
		// The request is taken as the last row appended to the contacts table.
		JsonObject request = server.store.table("contacts").get(server.store.table("contacts").size() - 1).getAsJsonObject();
		assertEquals(1002, request.get("uid").getAsInt());
		assertEquals(1003, request.get("friendUid").getAsInt());
	}

	@Test
	public void anUnknownPersonShowsTheErrorView() throws Exception {
		signIn(1002);
		final OtherPeopleActivity profile = Robolectric.buildActivity(OtherPeopleActivity.class,
				new Intent().putExtra("uid", 9999)).setup().get();
		waitFor(() -> profile.loadingView.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, profile.contentView.getVisibility());
		assertNull(profile.profileInfo);
	}

	/** The profile page at url, as the app opens it. */
	OtherPeopleActivity open(String url) throws Exception {
		// The web view reads the url and starts OtherPeopleActivity; Robolectric only records that
		// intent, so the test builds the activity from it.
		ProfileWebViewActivity web = Robolectric.buildActivity(ProfileWebViewActivity.class,
				new Intent().putExtra("url", url)).setup().get();
		Intent intent = shadowOf(web).getNextStartedActivity();
		assertEquals(OtherPeopleActivity.class.getName(), intent.getComponent().getClassName());
		final OtherPeopleActivity profile = Robolectric.buildActivity(OtherPeopleActivity.class, intent).setup().get();
		waitFor(() -> profile.contentView.getVisibility() == View.VISIBLE);
		assertNotNull(profile.profileInfo);
		return profile;
	}

	void signIn(int uid) throws Exception {
		server = StandIn.startForApp();
		// Clears the static instance so the next request does not reuse a manager from an earlier
		// test.
		HttpRequestManager.instance = null;
		User user = new User();
		user.setUserId(String.valueOf(uid));
		user.setT(server.store.issueTicket(uid));
		UserSession.currentUser = user;
		CytavoApp.token = user.getT();
		AppPrefs.getInstance(CytavoApp.getInstance()).setUid(String.valueOf(uid));
		// Also stores the user in the local user table, alongside the static session and prefs set
		// above.
		new DatabaseCenter(CytavoApp.getInstance()).getUserTable().insertUser(user);
	}

	boolean endorsed(int owner, int tagId, int uid) {
		// Scans under the store's lock, the same lock held elsewhere while rows are appended.
		synchronized (server.store) {
			for (JsonElement e : server.store.table("endorsements")) {
				JsonObject row = e.getAsJsonObject();
				if (row.get("ownerId").getAsInt() == owner && row.get("tagId").getAsInt() == tagId
						&& row.get("uid").getAsInt() == uid) {
					// Returns on the first row matching owner, tag and endorser; if no row
					// matches, the scan ends with false.
					return true;
				}
			}
			return false;
		}
	}
}
