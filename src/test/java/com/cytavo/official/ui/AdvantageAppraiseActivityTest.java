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
import com.cytavo.server.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Chen Jie (1901) picks three advantages of Li Wei (1001), rates him, and finds the evaluation
 * among those Li Wei shows; Wang Fang (1002) picked his advantages before.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvantageAppraiseActivityTest {

	StandIn server;

	@Before
	public void start() throws Exception {
		server = StandIn.startForApp();
	}

	@After
	public void signOut() {
		UserSession.currentUser = null;
		CytavoApp.token = null;
	}

	/** Signs uid in, picks three advantages as a profile opens the screen; the rating screen. */
	RatingBarAppraise pickAndRate(int uid, int first, int second, int third) {
		User user = new User();
		user.setUserId(String.valueOf(uid));
		user.setT(server.store.issueTicket(uid));
		UserSession.currentUser = user;
		CytavoApp.token = user.getT();
		Intent intent = new Intent(CytavoApp.getInstance(), AdvantageAppraiseActivity.class);
		intent.putExtra("uid", 1001);
		intent.putExtra("fromactivity", 2);
		intent.putExtra("name", "Li Wei");
		AdvantageAppraiseActivity picks = Robolectric.buildActivity(AdvantageAppraiseActivity.class, intent)
				.setup().visible().get();
		GridView grid = (GridView) picks.findViewById(R.id.gv_advantages);
		for (int position : new int[] { 0, 2, 5 }) {
			grid.performItemClick(grid.getChildAt(position), position, position);
		}
		assertTrue(picks.isFinishing());
		Intent next = shadowOf(picks).getNextStartedActivity();
		RatingBarAppraise rating = Robolectric.buildActivity(RatingBarAppraise.class, next).setup().get();
		((RatingBar) rating.findViewById(R.id.rb_first)).setRating(first);
		((RatingBar) rating.findViewById(R.id.rb_second)).setRating(second);
		assertFalse(rating.submitButton.isEnabled());
		((RatingBar) rating.findViewById(R.id.rb_third)).setRating(third);
		return rating;
	}

	@Test
	public void anEvaluationIsKeptAndShownAmongHisEvaluations() throws Exception {
		RatingBarAppraise rating = pickAndRate(1901, 4, 5, 3);
		assertEquals("Very good", rating.firstDescView.getText().toString());
		rating.submitButton.performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				synchronized (server.store) {
					return server.store.find("appraisals", "fromUid", 1901) != null;
				}
			}
		});
		assertEquals("[4,5,3]", server.store.find("appraisals", "fromUid", 1901).get("scores").toString());
		assertTrue(server.store.table("advantagePicks").toString().contains("{\"fromUid\":1901,\"toUid\":1001,\"index\":5}"));

		// as Li Wei's profile opens his evaluations
		Intent intent = new Intent(CytavoApp.getInstance(), OthersAppraiseActivity.class);
		intent.putExtra("uid", 1001);
		OthersAppraiseActivity others = Robolectric.buildActivity(OthersAppraiseActivity.class, intent).setup().get();
		ListView list = (ListView) others.findViewById(R.id.lv_appraise);
		waitForRows(list, 2);
		assertEquals("Chen Jie", rowText(list, 1, R.id.tv_name));
		assertEquals("“Team spirit、Willpower、Communication skill”", rowText(list, 1, R.id.tv_des));
	}

	@Test
	public void aSecondEvaluationIsRefused() throws Exception {
		pickAndRate(1002, 1, 1, 1).submitButton.performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "You have evaluated this person already".equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}
}
