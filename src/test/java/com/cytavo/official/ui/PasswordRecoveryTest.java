/*
 * Walks password recovery across four activities in paused looper mode: the login link opens the
 * email input, submitting leads to the code screen, an accepted code leads to the reset screen,
 * and the new password is then tried at login. Each screen is built from the intent its
 * predecessor started. Because the activities are built separately, their results are delivered by
 * hand in reverse order. The server's store supplies the sent code and is checked afterwards for
 * the signed-in uid and the removed captcha row.
 */
package com.cytavo.official.ui;

import static com.cytavo.official.ui.CytavoLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.widget.PositionDetailDialog;
import com.cytavo.server.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PasswordRecoveryTest {

	/**
	 * Used both as the typed email and inside the captcha key; the login screen is expected to get
	 * it back as its account text.
	 */
	private static final String ACCOUNT = "wangfang@example.com";

	@Test
	public void resetPasswordWorksAtTheNextLogin() throws Exception {
		StandIn server = StandIn.startForApp();
		CytavoLogin login = Robolectric.buildActivity(CytavoLogin.class, new Intent()).setup().get();
		login.findViewById(R.id.login_find_password).performClick();
		Intent toInput = shadowOf(login).getNextStartedActivity();

		FindBackPwdInputActivity input = Robolectric.buildActivity(FindBackPwdInputActivity.class, toInput).setup().get();
		input.emailEdit.setText(ACCOUNT);
		input.submitButton.performClick();
		// Submitting waits on the server, so the next intent is only peeked at until present, then
		// consumed.
		waitFor(() -> shadowOf(input).peekNextStartedActivity() != null);
		Intent toCode = shadowOf(input).getNextStartedActivity();

		FindBackPwdActivity2 codeScreen = Robolectric.buildActivity(FindBackPwdActivity2.class, toCode).setup().get();
		// A code typed before the stored one must bring up a PositionDetailDialog and keep the
		// screen in place; the dialog is dismissed before the real code is typed.
		codeScreen.codeEdit.setText("000000x");
		codeScreen.nextButton.performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof PositionDetailDialog);
		ShadowDialog.getLatestDialog().dismiss();
		// The real code is read from the captchas row the server keyed by "password:" plus the
		// account.
		codeScreen.codeEdit.setText(code(server));
		codeScreen.nextButton.performClick();
		waitFor(() -> shadowOf(codeScreen).peekNextStartedActivity() != null);
		Intent toReset = shadowOf(codeScreen).getNextStartedActivity();

		ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, toReset).setup().get();
		reset.newPassword.setText("fresh-pass");
		// A confirmation that differs from the new password must leave the screen open.
		reset.confirmPassword.setText("fresh-pas");
		reset.submitButton.performClick();
		assertFalse(reset.isFinishing());
		reset.confirmPassword.setText("fresh-pass");
		reset.submitButton.performClick();
		waitFor(() -> reset.isFinishing());

		// The results travel back to the login screen, which fills in the account.
		shadowOf(codeScreen).receiveResult(toReset, Activity.RESULT_OK, shadowOf(reset).getResultIntent());
		// Delivered in this order because each screen's result intent is read only after it has
		// received the result of the screen it opened.
		shadowOf(input).receiveResult(toCode, Activity.RESULT_OK, shadowOf(codeScreen).getResultIntent());
		shadowOf(login).receiveResult(toInput, Activity.RESULT_OK, shadowOf(input).getResultIntent());
		assertEquals(ACCOUNT, login.accountEdit.getText().toString());

		// The old password is tried first and must fail with the account_error toast, showing the
		// reset replaced it.
		login.passwordEdit.setText("wangfang123");
		// The submit button is looked up in the first of the login screen's page views.
		login.pageViews.get(0).findViewById(R.id.login_submit).performClick();
		waitFor(() -> login.getString(R.string.account_error).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
		login.passwordEdit.setText("fresh-pass");
		login.pageViews.get(0).findViewById(R.id.login_submit).performClick();
		waitFor(() -> login.isFinishing());
		// The token set by the successful login resolves in the store to uid 1002.
		assertEquals(1002, server.store.userForTicket(CytavoApp.token).get("uid").getAsInt());
		// The captcha row must be gone once it has been used.
		assertTrue(server.store.find("captchas", "key", "password:" + ACCOUNT) == null);
	}

	/**
	 * If the store has no captcha row for the account, the chained get fails and so does the test.
	 */
	private static String code(StandIn server) {
		return server.store.find("captchas", "key", "password:" + ACCOUNT).get("code").getAsString();
	}
}
