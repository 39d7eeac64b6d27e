package com.cytavo.official.ui;

import static com.cytavo.official.ui.CytavoLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.User;
import com.cytavo.official.util.UserSession;
import com.cytavo.server.StandIn;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Wang Fang (1002) evaluates Li Wei's (1001) schooling from the invitation link of a chat.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonEvaluateActivityTest {

	StandIn server;

	@Before
	public void signIn() throws Exception {
		server = StandIn.startForApp();
		User user = new User();
		user.setUserId("1002");
		user.setT(server.store.issueTicket(1002));
		UserSession.currentUser = user;
		CytavoApp.token = user.getT();
	}

	@After
	public void signOut() {
		UserSession.currentUser = null;
		CytavoApp.token = null;
	}

	/** As the chat's appraisal link opens it (MessageAdapter.AppraiseSpan). */
	PersonEvaluateActivity open(int invitation) {
		Intent intent = new Intent(CytavoApp.getInstance(), PersonEvaluateActivity.class);
		intent.putExtra("appraiseId", invitation);
		intent.putExtra("type", 1);
		intent.putExtra("boolean", true);
		return Robolectric.buildActivity(PersonEvaluateActivity.class, intent).setup().get();
	}

	@Test
	public void anInvitedEvaluationIsKeptForTheOwner() throws Exception {
		int invitation;
		synchronized (server.store) {
			// as /appraise/invite/share records Li Wei's invitation for his schooling
			invitation = server.store.nextId("appraiseInvites");
			JsonObject row = new JsonObject();
			row.addProperty("id", invitation);
			row.addProperty("uid", 1001);
			row.addProperty("expId", 1);
			server.store.table("appraiseInvites").add(row);
		}
		final PersonEvaluateActivity screen = open(invitation);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.expTitleText.getText().length() > 0;
			}
		});
		assertEquals("Li Wei在Beijing University of Technology的经历", screen.expTitleText.getText().toString());
		assertEquals("同学", screen.relationText.getText().toString());
		screen.evaluateEdit.setText("Too short");
		assertFalse(screen.submitButton.isEnabled());
		screen.evaluateEdit.setText("Always helped us before exams.");
		assertEquals("30/300", screen.wordCountText.getText().toString());
		screen.submitButton.performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				synchronized (server.store) {
					return server.store.find("appraisals", "appraiseInfo", "Always helped us before exams.") != null;
				}
			}
		});
		JsonObject kept = server.store.find("appraisals", "appraiseInfo", "Always helped us before exams.");
		assertEquals(1001, kept.get("toUid").getAsInt());
		assertEquals("同学", kept.get("relation").getAsString());
		assertFalse(kept.get("visible").getAsBoolean());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
			}
		});
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void anUnknownInvitationOrExperienceIsTold() throws Exception {
		final PersonEvaluateActivity unknown = open(999);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "This invitation does not exist".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertEquals("必选", unknown.relationText.getText().toString());

		// as a profile's evaluate button opens it, for an experience deleted meanwhile
		Intent intent = new Intent(CytavoApp.getInstance(), PersonEvaluateActivity.class);
		intent.putExtra("name", "Zhang Min");
		intent.putExtra("school", "Zhejiang University");
		intent.putExtra("expId", 999);
		intent.putExtra("expType", 0);
		intent.putExtra("whichActivity", "OtherPeopleActivity");
		intent.putExtra("gender", 2);
		final PersonEvaluateActivity gone = Robolectric.buildActivity(PersonEvaluateActivity.class, intent).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return gone.expTitleText.getText().length() > 0;
			}
		});
		assertEquals("对她的评价", ((TextView) gone.findViewById(R.id.tv_evaluate_label)).getText().toString());
		gone.evaluateEdit.setText("Always helped us before exams.");
		gone.submitButton.performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "This experience does not exist".equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}
}
