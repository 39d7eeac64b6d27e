/*
 * Drives the login screen through its password and captcha pages against a server from
 * StandIn.startForApp. It then checks the store's ticket, the signed-in session, the saved user
 * row and the screens started next. The class runs in paused looper mode, so main-thread work only
 * happens when the looper is idled; submit idles once after each click, and the local waitFor
 * idles on every round. setUp builds a fresh login screen and clears the stored failure count,
 * which the wrong-password tests build on. The captcha tests pass the verify screen's result back
 * to the login screen by hand.
 */
package com.cytavo.official.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.database.DatabaseCenter;
import com.cytavo.official.util.UserSession;
import com.cytavo.official.widget.LoginErrorDialog;
import com.cytavo.official.widget.PositionDetailDialog;
import com.cytavo.server.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CytavoLoginTest {

	private StandIn server;
	private ActivityController<CytavoLogin> controller;
	private CytavoLogin login;

	@Before
	public void setUp() throws Exception {
		server = StandIn.startForApp();
		controller = Robolectric.buildActivity(CytavoLogin.class, new Intent()).setup();
		login = controller.get();
		// The failure count lives in preferences, so it is reset before each test lest earlier
		// failures bring up the error dialog.
		AppPrefs.getInstance(login).resetLoginFailTimes();
	}

	@Test
	public void seedUserLogsInKeepsTheTicketAndOpensTheMainScreen() throws Exception {
		submit("13800000001", "liwei123");
		waitFor(() -> login.isFinishing());

		// The ticket kept in CytavoApp.token must belong to uid 1001 in the store and match the
		// one saved in the local user table.
		assertEquals(1001, server.store.userForTicket(CytavoApp.token).get("uid").getAsInt());
		assertEquals("1001", UserSession.currentUser.getUserId());
		assertEquals(CytavoApp.token, new DatabaseCenter(login).getUserTable().queryUser().getT());
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(NewCytavoOfficialMainActivity.class.getName(), next.getComponent().getClassName());
		// a student's applications row opens the student list
		NewCytavoOfficialMainActivity main = Robolectric.buildActivity(NewCytavoOfficialMainActivity.class, next).setup().get();
		// For a student account the message tab's apply-back entry opens the student list.
		main.selectTab("message");
		main.getSupportFragmentManager().findFragmentByTag("message").getView().findViewById(R.id.message_entry_apply_back).performClick();
		assertEquals(ApplyBackListStudentActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aRecruiterLoggedInGetsTheRecruitersMeTab() throws Exception {
		submit("13800000003", "zhangmin123");
		waitFor(() -> login.isFinishing());
		NewCytavoOfficialMainActivity main = Robolectric.buildActivity(NewCytavoOfficialMainActivity.class,
				shadowOf(login).getNextStartedActivity()).setup().get();
		main.selectTab("me");
		View me = main.getSupportFragmentManager().findFragmentByTag("me").getView();
		// The recruiter's me tab fills its position count asynchronously; 5 is the count expected
		// for this account.
		waitFor(() -> "5".equals(((TextView) me.findViewById(R.id.tv_position_count)).getText().toString()));
		assertEquals(View.VISIBLE, me.findViewById(R.id.layout_hr).getVisibility());
		assertEquals(View.VISIBLE, me.findViewById(R.id.layout_change_identity).getVisibility());
	}

	@Test
	public void wrongPasswordShowsTheErrorAndTheThirdOneOffersCaptchaOrRecovery() throws Exception {
		submit("13800000002", "nope");
		// After the first failure only the error toast appears and the screen stays open.
		waitFor(() -> login.getString(R.string.account_error).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());
		assertFalse(ShadowDialog.getLatestDialog() instanceof LoginErrorDialog);

		submit("13800000002", "nope");
		submit("13800000002", "nope");
		// Counting the first submit, the third wrong password brings up LoginErrorDialog.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoginErrorDialog);
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btn_login_by_captcha).performClick();
		// Its captcha button moves the pager to page 1 and copies the account into the captcha
		// field.
		assertEquals(1, login.viewPager.getCurrentItem());
		assertEquals("13800000002", login.captchaAccountEdit.getText().toString());
	}

	@Test
	public void failuresOfAnEarlierDayAreNotCounted() throws Exception {
		AppPrefs prefs = AppPrefs.getInstance(login);
		// With two failures recorded under an earlier day, the next failure starts a new count at
		// 1 instead of reaching 3, so no dialog appears.
		prefs.setLoginFailTimes(2);
		prefs.setLastLoginMills("19990101");
		submit("13800000002", "nope");
		waitFor(() -> prefs.getLoginFailTimes() == 1);
		// One more idle so that a dialog posted after the count was written would be showing.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ShadowDialog.getLatestDialog() instanceof LoginErrorDialog);
	}

	@Test
	public void emptyFieldsShowTheScreensHints() {
		submit("", "liwei123");
		// The hints appear within submit's single idle, so no waitFor is needed.
		assertEquals(login.getString(R.string.account_empty_warn), ShadowToast.getTextOfLatestToast());
		submit("13800000001", "");
		assertEquals(login.getString(R.string.password_empty_error), ShadowToast.getTextOfLatestToast());
		// An empty password also moves focus to the password field.
		assertTrue(login.passwordEdit.hasFocus());
		assertFalse(login.isFinishing());
	}

	@Test
	public void unknownAccountOffersToRegister() throws Exception {
		submit("13899999999", "whatever");
		// An unknown account brings up PositionDetailDialog, whose tv_ok starts the registration
		// screen.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof PositionDetailDialog);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
		assertEquals(RegistActivity.class.getName(),
				shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void captchaLoginWithTheCodeSentToTheAccount() throws Exception {
		login.viewPager.setCurrentItem(1);
		login.captchaAccountEdit.setText("hr@bluepeak.example");
		login.pageViews.get(1).findViewById(R.id.login_captcha_submit).performClick();
		Intent toVerify = shadowOf(login).getNextStartedActivity();
		VerifyAndLoginActivity verify = Robolectric.buildActivity(VerifyAndLoginActivity.class, toVerify).setup().get();
		// Confirming the dialog requests a code, which the store keeps under login: plus the
		// account.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
		waitFor(() -> server.store.find("captchas", "key", "login:hr@bluepeak.example") != null);
		// The get-code button stays disabled after a code is sent.
		assertFalse(verify.getCodeButton.isEnabled());

		verify.codeEdit.setText(server.store.find("captchas", "key", "login:hr@bluepeak.example").get("code").getAsString());
		verify.findViewById(R.id.verify_login_submit).performClick();
		assertTrue(verify.isFinishing());
		// The verify screen's result is handed back to the login screen by hand, which then logs
		// in as uid 1003.
		shadowOf(login).receiveResult(toVerify, shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
		waitFor(() -> login.isFinishing());
		assertEquals(1003, server.store.userForTicket(CytavoApp.token).get("uid").getAsInt());
	}

	/** The login screen is recreated (rotation, process restore) while the verify screen is open. */
	@Test
	public void captchaLoginStillKnowsTheAccountWhenTheLoginScreenWasRecreated() throws Exception {
		login.viewPager.setCurrentItem(1);
		login.captchaAccountEdit.setText("hr@bluepeak.example");
		login.pageViews.get(1).findViewById(R.id.login_captcha_submit).performClick();
		VerifyAndLoginActivity verify = Robolectric.buildActivity(VerifyAndLoginActivity.class,
				shadowOf(login).getNextStartedActivity()).setup().get();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
		waitFor(() -> server.store.find("captchas", "key", "login:hr@bluepeak.example") != null);
		verify.codeEdit.setText(server.store.find("captchas", "key", "login:hr@bluepeak.example").get("code").getAsString());
		verify.findViewById(R.id.verify_login_submit).performClick();
		assertTrue(verify.isFinishing());

		Bundle state = new Bundle();
		// Saves the login screen's state and destroys it; the next line builds a new screen from
		// that state.
		controller.pause().saveInstanceState(state).stop().destroy();
		login = Robolectric.buildActivity(CytavoLogin.class, new Intent()).setup(state).get();
		// The toast count taken before delivery lets the wait end on either a finished login or a
		// new toast, and the assertion message then shows that toast.
		int toasts = ShadowToast.shownToastCount();
		shadowOf(login).callOnActivityResult(CytavoLogin.REQUEST_CAPTCHA_LOGIN,
				shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
		waitFor(() -> login.isFinishing() || ShadowToast.shownToastCount() > toasts);
		assertTrue("not logged in: " + ShadowToast.getTextOfLatestToast(), login.isFinishing());
		// The recreated screen must still sign in uid 1003 and record the captcha account as the
		// last one used.
		assertEquals(1003, server.store.userForTicket(CytavoApp.token).get("uid").getAsInt());
		assertEquals("1003", UserSession.currentUser.getUserId());
		assertEquals(NewCytavoOfficialMainActivity.class.getName(),
				shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		assertEquals("hr@bluepeak.example", AppPrefs.getInstance(login).getLastUserAccount());
	}

	@Test
	public void mainScreensPersonalTabsAskForALoginFirst() {
		// With no signed-in user the me tab starts the login screen and the main screen stays on
		// the chance tab.
		UserSession.currentUser = null;
		NewCytavoOfficialMainActivity main = Robolectric.buildActivity(NewCytavoOfficialMainActivity.class,
				new Intent()).setup().get();
		main.findViewById(R.id.radio_me).performClick();
		assertEquals(CytavoLogin.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertEquals("chance", main.tabHost.getCurrentTabTag());
	}

	@Test
	public void aRejectedTicketLogsOutToTheLoginScreen() throws Exception {
		submit("13800000003", "zhangmin123");
		waitFor(() -> login.isFinishing());
		// A ticket the server does not know makes the new main screen clear the session and start
		// the login screen from the application context.
		CytavoApp.token = "no-longer-valid";
		Robolectric.buildActivity(NewCytavoOfficialMainActivity.class, new Intent()).setup();
		waitFor(() -> UserSession.currentUser == null);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(CytavoLogin.class.getName(), next.getComponent().getClassName());
	}

	/**
	 * Fills both fields, clicks the password page's submit and idles once, so synchronous
	 * reactions such as toasts are visible on return.
	 */
	private void submit(String account, String password) {
		login.accountEdit.setText(account);
		login.passwordEdit.setText(password);
		login.pageViews.get(0).findViewById(R.id.login_submit).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Runs up to 1500 rounds of idle, check, then a 20 ms sleep, about 30 seconds in all. Checking
	 * after each idle lets main-thread results of the server's replies count, and a timeout throws
	 * AssertionError.
	 */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 1500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("timed out");
	}
}
