/*
 * Drives GoudaJobInfoUI under Robolectric against a local server signed in as user 1001. The
 * screen is opened either with a card bean plus "whichActivity" or with a bare "jid" extra. Every
 * test first waits in loaded until operationLayout is visible, then acts on buttons and polls
 * server.store or the screen's fields with waitFor, because requests and answers arrive
 * asynchronously. The @After hook deletes user 1001's jobFavs and jobApplies rows, so an
 * application or favourite left by one test cannot make another test's first apply look like a
 * repeat.
 */
package com.cytavo.official.ui;

import static com.cytavo.official.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.TestSession;
import com.cytavo.official.bean.GoudaJobResponseBean;
import com.cytavo.official.cache.im.dao.DaoUtils;
import com.cytavo.official.util.AppPreferences;
import com.cytavo.official.util.UserSession;
import com.cytavo.server.StandIn;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/**
 * The card job detail as the chance cards open it (the card's bean, "whichActivity") or as a job
 * link opens it ("jid"), signed in as user 1001.
 */
@RunWith(RobolectricTestRunner.class)
public class GoudaJobInfoUITest {

	/**
	 * Set in signIn and read by signOut and serverHas; its store is locked with synchronized
	 * wherever it is scanned or changed.
	 */
	StandIn server;

	@Before
	public void signIn() throws Exception {
		server = TestSession.signIn(1001);
	}

	@After
	public void signOut() {
		// The lock keeps server threads from changing the tables while rows are removed.
		synchronized (server.store) {
			for (String table : new String[] { "jobFavs", "jobApplies" }) {
				// find yields one matching row per call, so the loop repeats until none is left;
				// with rows for jobs 305 and 302 it makes two passes.
				while (server.store.find(table, "uid", 1001) != null) {
					server.store.table(table).remove(server.store.find(table, "uid", 1001));
				}
			}
		}
		// Clearing the static session and token keeps the next test from starting out signed in.
		UserSession.currentUser = null;
		CytavoApp.token = null;
		DaoUtils.clearDaoSession();
	}

	/** Opened from the top card (job 305), as JobItemClickListener opens it. */
	private GoudaJobInfoUI openFromCard() throws Exception {
		// Only jid, hrUid and corpId are set on the bean; the job name and company asserted later
		// come from the server once the detail loads.
		GoudaJobResponseBean card = new Gson().fromJson("{\"jid\":\"305\",\"hrUid\":1003,\"corpId\":203}",
				GoudaJobResponseBean.class);
		Intent intent = new Intent(CytavoApp.getInstance(), GoudaJobInfoUI.class);
		intent.putExtra("bean", card);
		intent.putExtra("whichActivity", "GoudaChanceUI");
		return loaded(Robolectric.buildActivity(GoudaJobInfoUI.class, intent).setup().get());
	}

	/**
	 * operationLayout becoming visible is taken as the sign that the detail answer was drawn; the
	 * same ui is returned so calls can be chained.
	 */
	private GoudaJobInfoUI loaded(final GoudaJobInfoUI ui) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ui.operationLayout.getVisibility() == View.VISIBLE;
			}
		});
		return ui;
	}

	@Test
	public void theDetailShowsTheJobAndApplyingGoesBackToTheCardsAsApplied() throws Exception {
		final GoudaJobInfoUI ui = openFromCard();
		assertEquals("Logistics Planner", ui.jobNameText.getText().toString());
		assertEquals("Harbor Logistics", ui.corpCardNameText.getText().toString());
		assertEquals(View.VISIBLE, ui.hrCardLayout.getVisibility());

		ui.applyButton.performClick();
		// No resume on record: the dialog offers to apply anyway.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
		// The apply reaches the server before the screen closes; waiting in this order shows the
		// row exists before the result is read.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return serverHas("jobApplies", "305");
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ui.isFinishing();
			}
		});
		// The caller gets RESULT_OK with operation "APPLY", which is how the card screen learns
		// the job was applied to.
		assertEquals(Activity.RESULT_OK, shadowOf(ui).getResultCode());
		assertEquals("APPLY", shadowOf(ui).getResultIntent().getStringExtra("operation"));
	}

	/** The main screen starts with a user whose profile is complete (seed 1001): the cards apply at once. */
	@Test
	public void aCompleteProfileAppliesWithoutTheResumeDialog() throws Exception {
		// Setting up the main screen is what stores the profile-complete flag; only after it reads
		// 1 does apply skip the resume dialog, so no dialog button is clicked here.
		Robolectric.buildActivity(NewCytavoOfficialMainActivity.class).setup();
		waitFor(() -> AppPreferences.getInstance(CytavoApp.getInstance()).getProfileAndResumeCompleted() == 1);

		openFromCard().applyButton.performClick();
		waitFor(() -> serverHas("jobApplies", "305"));
	}

	@Test
	public void collectingFromALinkAndCancellingChangeTheFavourites() throws Exception {
		Intent intent = new Intent(CytavoApp.getInstance(), GoudaJobInfoUI.class).putExtra("jid", "301");
		final GoudaJobInfoUI ui = loaded(Robolectric.buildActivity(GoudaJobInfoUI.class, intent).setup().get());
		assertEquals("Android Developer", ui.jobNameText.getText().toString());
		// The first click adds the favourite and the second removes it; isCollected is polled each
		// time before the server table is checked.
		ui.collectButton.performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ui.isCollected;
			}
		});
		assertTrue(serverHas("jobFavs", "301"));

		ui.collectButton.performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !ui.isCollected;
			}
		});
		assertFalse(serverHas("jobFavs", "301"));
		// Toggling the favourite must not close the screen, unlike applying.
		assertFalse(ui.isFinishing());
	}

	@Test
	public void applyingTwiceIsRefusedWithTheServersWords() throws Exception {
		Intent intent = new Intent(CytavoApp.getInstance(), GoudaJobInfoUI.class).putExtra("jid", "302");
		final GoudaJobInfoUI ui = loaded(Robolectric.buildActivity(GoudaJobInfoUI.class, intent).setup().get());
		// confirmApplyJob is called directly, so the resume dialog is never shown; the second call
		// is expected to be refused.
		ui.confirmApplyJob("302");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return serverHas("jobApplies", "302");
			}
		});
		ui.confirmApplyJob("302");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// A refused apply is seen as the apply button no longer being clickable; the toast
				// then carries the server's message text.
				return !ui.applyButton.isClickable();
			}
		});
		assertEquals("You have applied to Backend Intern already", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Scans every row of the table under the store lock, comparing uid as an int and jid as a
	 * string; it returns true on the first match.
	 */
	private boolean serverHas(String table, String jid) {
		synchronized (server.store) {
			for (JsonElement e : server.store.table(table)) {
				JsonObject row = e.getAsJsonObject();
				if (row.get("uid").getAsInt() == 1001 && row.get("jid").getAsString().equals(jid)) {
					return true;
				}
			}
		}
		return false;
	}
}
