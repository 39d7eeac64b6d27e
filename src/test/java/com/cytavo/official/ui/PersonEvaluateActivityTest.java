/*
 * Covers the evaluation screens against the server each sign-in starts: PersonEvaluateActivity
 * opened from an invitation id or from profile extras, AdvantageAppraiseActivity whose grid taps
 * lead on to RatingBarAppraise, and OthersAppraiseActivity listing what was kept. Each test signs
 * a uid in by issuing a store ticket and writing it into UserSession and CytavoApp.token, and
 * @After clears both. Results are checked on screen and in store tables such as appraisals and
 * advantagePicks. One test rates a different person so the rows the other tests expect are left as
 * they are.
 */
package com.cytavo.official.ui;

import static com.cytavo.official.ui.ApplyBackListTest.rowText;
import static com.cytavo.official.ui.ApplyBackListTest.waitForRows;
import static com.cytavo.official.ui.CytavoLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.User;
import com.cytavo.official.util.UserSession;
import com.cytavo.official.widget.PositionDetailDialog;
import com.cytavo.server.StandIn;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Evaluating Li Wei (1001): his schooling from a chat's invitation link (Wang Fang, 1002), his
 * advantages and three ratings from his profile (Chen Jie, 1901; Wang Fang picked before).
 */
@RunWith(RobolectricTestRunner.class)
public class PersonEvaluateActivityTest {

	/**
	 * Set by signIn; every store lookup in a test goes through it.
	 */
	StandIn server;

	/**
	 * Called first in every test so the session user and token exist before any screen is built;
	 * it also starts the server.
	 */
	void signIn(int uid) throws Exception {
		server = StandIn.startForApp();
		User user = new User();
		user.setUserId(String.valueOf(uid));
		user.setT(server.store.issueTicket(uid));
		UserSession.currentUser = user;
		CytavoApp.token = user.getT();
	}

	@After
	public void signOut() {
		// Both are statics that outlive the test instance, so clearing them keeps one test's
		// sign-in out of the next.
		UserSession.currentUser = null;
		CytavoApp.token = null;
	}

	/** As the chat's appraisal link opens it (MessageAdapter.AppraiseSpan). */
	PersonEvaluateActivity open(int invitation) {
		// Only the invitation id varies; type 1 and the boolean extra are what the chat link sets.
		Intent intent = new Intent(CytavoApp.getInstance(), PersonEvaluateActivity.class);
		intent.putExtra("appraiseId", invitation);
		intent.putExtra("type", 1);
		intent.putExtra("boolean", true);
		return Robolectric.buildActivity(PersonEvaluateActivity.class, intent).setup().get();
	}

	/**
	 * Polls until the latest toast shows exactly this text.
	 */
	static void waitForToast(final String text) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	@Test
	public void anInvitedEvaluationIsKeptForTheOwner() throws Exception {
		signIn(1002);
		JsonObject invite = new JsonObject();
		// The id is taken and the row added under the store's lock, the same lock the tests take
		// when reading it.
		synchronized (server.store) {
			// as /appraise/invite/share records Li Wei's invitation for his schooling
			invite.addProperty("id", server.store.nextId("appraiseInvites"));
			invite.addProperty("uid", 1001);
			invite.addProperty("expId", 1);
			server.store.table("appraiseInvites").add(invite);
		}
		final PersonEvaluateActivity screen = open(invite.get("id").getAsInt());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The title fills only once the invitation has loaded, so non-empty text marks the
				// answer's arrival.
				return screen.expTitleText.getText().length() > 0;
			}
		});
		assertEquals("Li Wei在Beijing University of Technology的经历", screen.expTitleText.getText().toString());
		assertEquals("同学", screen.relationText.getText().toString());
		// A text this short must leave the submit button disabled.
		screen.evaluateEdit.setText("Too short");
		assertFalse(screen.submitButton.isEnabled());
		screen.evaluateEdit.setText("Always helped us before exams.");
		screen.submitButton.performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.evaluateSucceeded;
			}
		});
		// The kept row is found by its text and must point at uid 1001 with the relation shown on
		// screen.
		JsonObject kept = server.store.find("appraisals", "appraiseInfo", "Always helped us before exams.");
		assertEquals(1001, kept.get("toUid").getAsInt());
		assertEquals("同学", kept.get("relation").getAsString());
	}

	@Test
	public void anUnknownInvitationOrExperienceIsTold() throws Exception {
		signIn(1002);
		PersonEvaluateActivity unknown = open(999);
		waitForToast("This invitation does not exist");
		// With no invitation loaded, the relation label keeps its placeholder.
		assertEquals("必选", unknown.relationText.getText().toString());

		// as a profile's evaluate button opens it, for a work experience deleted meanwhile
		Intent intent = new Intent(CytavoApp.getInstance(), PersonEvaluateActivity.class);
		intent.putExtra("name", "Zhang Min");
		intent.putExtra("company", "Blue Peak Software");
		intent.putExtra("expId", 999);
		intent.putExtra("expType", 1);
		intent.putExtra("gender", 2);
		PersonEvaluateActivity gone = Robolectric.buildActivity(PersonEvaluateActivity.class, intent).setup().get();
		// Idling lets the screen apply its extras; gender 2 gives the label asserted next.
		shadowOf(gone.getMainLooper()).idle();
		assertEquals("对她的评价", gone.evaluateLabelText.getText().toString());
		gone.evaluateEdit.setText("Always helped us before exams.");
		// Even with long enough text, submit stays disabled until a relation is picked.
		assertFalse(gone.submitButton.isEnabled());
		gone.relationText.performClick();
		ListView relations = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.singledict_lv);
		// Position 1 in the relation dialog gives the label asserted next.
		relations.performItemClick(null, 1, 1);
		assertEquals("同事", gone.relationText.getText().toString());
		gone.submitButton.performClick();
		// Experience id 999 is expected to be unknown to the server, so submitting gets the
		// not-exist toast.
		waitForToast("This experience does not exist");
	}

	/** Signs uid in, picks three of Li Wei's advantages as his profile opens it; the ratings. */
	RatingBarAppraise pickAndRate(int uid, int first, int second, int third) throws Exception {
		// Taps grid positions 0, 2 and 5 on uid 1001's advantages; the three scores go to the bars
		// in order.
		return pickAndRate(uid, 1001, "Li Wei", new int[] { 0, 2, 5 }, first, second, third);
	}

	/** The same for host (name), tapping the grid positions in turn (a picked one again deselects it). */
	RatingBarAppraise pickAndRate(int uid, int host, String name, int[] taps, int first, int second, int third)
			throws Exception {
		signIn(uid);
		Intent intent = new Intent(CytavoApp.getInstance(), AdvantageAppraiseActivity.class);
		intent.putExtra("uid", host);
		intent.putExtra("fromactivity", 2);
		intent.putExtra("name", name);
		// visible() attaches the views so the grid has children to tap.
		AdvantageAppraiseActivity picks = Robolectric.buildActivity(AdvantageAppraiseActivity.class, intent)
				.setup().visible().get();
		GridView grid = (GridView) picks.findViewById(R.id.gv_advantages);
		for (int position : taps) {
			// The child at the same index is passed as the clicked view, so each tapped position
			// must be among the grid's laid-out children.
			grid.performItemClick(grid.getChildAt(position), position, position);
		}
		// Three picks finish this screen and start the rating one; for example taps 5, 0, 5, 2, 3
		// leave 0, 2 and 3 picked.
		assertTrue(picks.isFinishing());
		RatingBarAppraise rating = Robolectric.buildActivity(RatingBarAppraise.class,
				shadowOf(picks).getNextStartedActivity()).setup().get();
		((RatingBar) rating.findViewById(R.id.rb_first)).setRating(first);
		((RatingBar) rating.findViewById(R.id.rb_second)).setRating(second);
		// With two of the three bars set, submit must still be disabled.
		assertFalse(rating.submitButton.isEnabled());
		((RatingBar) rating.findViewById(R.id.rb_third)).setRating(third);
		return rating;
	}

	@Test
	public void advantagesAndRatingsAreKeptAndShownAmongHisEvaluations() throws Exception {
		RatingBarAppraise rating = pickAndRate(1901, 4, 5, 3);
		// A first score of 4 shows the description asserted here.
		assertEquals("Very good", rating.firstDescView.getText().toString());
		rating.submitButton.performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The store is read under its own lock while the submit may still be in progress.
				synchronized (server.store) {
					return server.store.find("appraisals", "fromUid", 1901) != null;
				}
			}
		});
		// The scores are kept as a JSON array in the order of the three bars.
		assertEquals("[4,5,3]", server.store.find("appraisals", "fromUid", 1901).get("scores").toString());
		// Index 5, the last tap, is checked among the pick rows written for this rater and target.
		assertTrue(server.store.table("advantagePicks").toString().contains("{\"fromUid\":1901,\"toUid\":1001,\"index\":5}"));

		// as Li Wei's profile opens the evaluations he shows
		Intent intent = new Intent(CytavoApp.getInstance(), OthersAppraiseActivity.class);
		intent.putExtra("uid", 1001);
		OthersAppraiseActivity others = Robolectric.buildActivity(OthersAppraiseActivity.class, intent).setup().get();
		ListView list = (ListView) others.findViewById(R.id.lv_appraise);
		// Two rows are expected, the new one at position 1, with the picked advantages joined in
		// tap order.
		waitForRows(list, 2);
		assertEquals("Chen Jie", rowText(list, 1, R.id.tv_name));
		assertEquals("“Team spirit、Willpower、Communication skill”", rowText(list, 1, R.id.tv_des));
	}

	@Test
	public void aDeselectedAdvantageIsNotKept() throws Exception {
		// Zhang Min, so Li Wei's evaluations stay as the tests above expect them
		pickAndRate(1902, 1003, "Zhang Min", new int[] { 5, 0, 5, 2, 3 }, 4, 4, 4).submitButton.performClick();
		// the answer shows the done dialog
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() instanceof PositionDetailDialog;
			}
		});
		// Index 0 was tapped once and kept; index 5 was tapped twice and so is absent.
		String picks = server.store.table("advantagePicks").toString();
		assertTrue(picks.contains("{\"fromUid\":1902,\"toUid\":1003,\"index\":0}"));
		assertFalse(picks.contains("{\"fromUid\":1902,\"toUid\":1003,\"index\":5}"));
	}

	@Test
	public void aLongPasteIsCutToTheLimit() throws Exception {
		signIn(1002);
		PersonEvaluateActivity screen = open(999);
		waitForToast("This invitation does not exist");
		screen.evaluateEdit.setText("Kind and helpful. ");
		screen.evaluateEdit.setSelection(screen.evaluateEdit.length());
		char[] pasted = new char[5000];
		java.util.Arrays.fill(pasted, 'a');
		// Inserted into the Editable at the cursor, as a paste would be.
		screen.evaluateEdit.getText().insert(screen.evaluateEdit.getSelectionStart(), new String(pasted));
		// The 18 typed characters plus 5000 pasted are cut to 300, keeping the typed prefix and
		// 282 of the a characters.
		assertEquals(300, screen.evaluateEdit.getText().length());
		assertTrue(screen.evaluateEdit.getText().toString().startsWith("Kind and helpful. aaa"));
		assertEquals("300/300", screen.wordCountText.getText().toString());
	}

	@Test
	public void aSecondRatingIsRefused() throws Exception {
		// Uid 1002 has picked for uid 1001 before, so the server's refusal toast is awaited after
		// submit.
		pickAndRate(1002, 1, 1, 1).submitButton.performClick();
		waitForToast("You have evaluated this person already");
	}
}
