/*
 * Drives registration screen by screen under Robolectric in paused looper mode, against one
 * StandIn server started once for the whole class. Each screen is built from the intent the
 * previous one started, which next() waits for by idling the main looper and sleeping while
 * requests answer on worker threads; waitUntil polls any other condition the same way.
 * Verification codes are read from, or planted in, the server's "captchas" table under the key
 * "regist:" plus the phone or email. Results are checked in UserSession, AppPrefs and the server's
 * "users" and "binds" tables. Users stay stored across tests, so each test registers its own phone
 * or email.
 */
package com.cytavo.official.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.BindBean;
import com.cytavo.official.bean.User;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.network.NetworkIdle;
import com.cytavo.official.util.UserSession;
import com.cytavo.server.StandIn;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Registration through its screens, against the server stand-in: phone number, SMS code,
 * password, base info, then the main screen, logged in.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RegistrationTest {

	/**
	 * Static and set once, so every test reads and writes the same store.
	 */
	private static StandIn server;

	/**
	 * Runs once before all tests, which is why each test picks a phone or email no other test
	 * uses.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		server = StandIn.startForApp();
	}

	@Test
	public void newPhoneRegistersAsStudentAndLandsLoggedIn() {
		// A number no other test uses, so the "users" lookup at the end finds only this
		// registration.
		String phone = "13912340001";
		CytavoLogin login = Robolectric.buildActivity(CytavoLogin.class).setup().get();
		// The register link starts RegistActivity, and next(login) returns that intent to build it
		// from.
		login.findViewById(R.id.login_register).performClick();
		RegistActivity regist = Robolectric.buildActivity(RegistActivity.class, next(login))
				.setup().get();
		regist.phoneEdit.setText(phone);
		// The click sends a request; the code screen appears only after the server answers, which
		// next(regist) waits for.
		regist.nextButton.performClick();
		Intent codeIntent = next(regist);
		assertEquals(GetIdentCodeActivity.class.getName(), codeIntent.getComponent().getClassName());
		assertEquals(phone, codeIntent.getStringExtra("phoneNum"));

		GetIdentCodeActivity code = Robolectric.buildActivity(GetIdentCodeActivity.class, codeIntent)
				.setup().get();
		// Reads the code the server stored for this phone when the previous screen asked for one,
		// and fails if no row exists.
		code.codeEdit.setText(sentCode(phone));
		code.nextButton.performClick();
		Intent pwdIntent = next(code);
		assertEquals(SetPwdActivity.class.getName(), pwdIntent.getComponent().getClassName());

		SetPwdActivity pwd = Robolectric.buildActivity(SetPwdActivity.class, pwdIntent).setup().get();
		pwd.passwordEdit.setText("secret12");
		pwd.submitButton.performClick();
		Intent infoIntent = next(pwd);

		RegistBaseInfoUI info = Robolectric.buildActivity(RegistBaseInfoUI.class, infoIntent)
				.setup().get();
		// The sex dialog's male choice becomes gender 1 in the stored row checked below.
		fillNameAndSex(info, "Chen Jing");
		info.findViewById(R.id.rb_base_info_student).performClick();
		// In paused mode, what the radio click posted runs only now, before the school fields are
		// filled.
		idle();
		info.schoolNameInput.setText("Fudan");
		info.majorInput.setText("Economics");
		info.mButtonSubmit.performClick();
		Intent main = next(info);

		assertEquals(NewCytavoOfficialMainActivity.class.getName(), main.getComponent().getClassName());
		assertTrue(AppPrefs.getInstance(info).isLoggedIn());
		// The session's identity text joins school and major with a hyphen: "Fudan" and
		// "Economics" give "Fudan-Economics".
		assertEquals("Fudan-Economics", UserSession.currentUser.getShenFen());
		JsonObject stored = server.store.find("users", "phone", phone);
		assertEquals("Fudan", stored.get("school").getAsString());
		// The student branch is stored as identity 1; the worker test below expects 2.
		assertEquals(1, stored.get("identity").getAsInt());
		assertEquals(1, stored.get("gender").getAsInt());
	}

	/** The worker branch: company suggestions from the server, company and position stored. */
	@Test
	public void workerPicksSuggestedCompany() {
		String phone = "13912340002";
		// Starts at the base-info screen with a hand-built intent, and codeFor plants a matching
		// captcha row so the server accepts the code.
		RegistBaseInfoUI info = Robolectric.buildActivity(RegistBaseInfoUI.class,
				baseInfoIntent(phone, "secret34", codeFor(phone))).setup().get();
		fillNameAndSex(info, "Zhou Lei");
		info.findViewById(R.id.rb_base_info_worker).performClick();
		idle();
		assertEquals(android.view.View.VISIBLE,
				info.findViewById(R.id.layout_base_info_corp).getVisibility());

		AutoCompleteTextView corp = info.corpNameView;
		// The lowercase "peak" still brings back "Blue Peak Software", so the company match does
		// not depend on case.
		corp.setText("peak");
		// the answer's names are in the adapter before the touch filters them
		waitUntil(() -> info.corpAdapter.getCount() > 0 || info.corpNames != null && NetworkIdle.idle(info));
		idle();
		// An ACTION_DOWN at (1, 1) on the field is what makes the dropdown filter the names it
		// already holds.
		corp.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
				SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
		waitUntil(() -> info.corpAdapter.getCount() == 1);
		assertEquals("Blue Peak Software", info.corpAdapter.getItem(0));

		// the pick goes into the field without its spaces
		corp.setText(info.corpAdapter.getItem(0));
		assertEquals("BluePeakSoftware", corp.getText().toString());
		info.positionInput.setText("Engineer");
		info.mButtonSubmit.performClick();
		assertEquals(NewCytavoOfficialMainActivity.class.getName(),
				next(info).getComponent().getClassName());
		JsonObject stored = server.store.find("users", "phone", phone);
		assertEquals("BluePeakSoftware", stored.get("corp").getAsString());
		assertEquals("Engineer", stored.get("position").getAsString());
		// The server stores a worker as identity 2, while the session user carries user type 1.
		assertEquals(2, stored.get("identity").getAsInt());
		assertEquals(1, UserSession.currentUser.getUserType());
		assertEquals("BluePeakSoftware", UserSession.currentUser.getCorpName());
	}

	@Test
	public void takenNumberGetsTheServersAnswerAndOffersLogin() {
		// The test expects the server to already know 13800000001, so the check fails before any
		// code is sent.
		RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
		regist.phoneEdit.setText("13800000001");
		regist.nextButton.performClick();
		// The dialog appears only after the server's answer, so the wait requires both the dialog
		// and its message view.
		waitUntil(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg) != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(regist.getString(R.string.reg_mobile_unavailable),
				((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
		// No captcha row under this number's key shows that no code was requested for a taken
		// number.
		assertNull(server.store.find("captchas", "key", "regist:13800000001"));

		// The dialog's OK button takes the user to CytavoLogin.
		dialog.findViewById(R.id.tv_ok).performClick();
		assertEquals(CytavoLogin.class.getName(),
				shadowOf(regist).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void wrongCodeIsRefused() {
		String phone = "13912340003";
		// Plants the code "246810" for this phone.
		String right = codeFor(phone);
		GetIdentCodeActivity code = Robolectric.buildActivity(GetIdentCodeActivity.class,
				new Intent().putExtra("phoneNum", phone)).setup().get();
		// Enters a code certain to differ from the planted one: "111111" if it were "000000",
		// otherwise "000000".
		code.codeEdit.setText(right.equals("000000") ? "111111" : "000000");
		code.nextButton.performClick();
		// The failure toast is the signal the server's answer came back; no screen may be started
		// after it.
		waitUntil(() -> code.getString(R.string.verify_code_faile_toast)
				.equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(code).getNextStartedActivity());
	}

	/** The register screen's email link: the one-page form takes an email, then the base info. */
	@Test
	public void emailRegistersThroughTheOnePageForm() {
		String email = "he.tao@example.com";
		RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
		regist.findViewById(R.id.tv_regist_email).performClick();
		PhoneRegistUI form = Robolectric.buildActivity(PhoneRegistUI.class, next(regist)).setup().get();
		// On this form the field named phoneEdit takes the email address.
		form.phoneEdit.setText(email);
		form.getCodeButton.performClick();
		// The code can be read only once the server has written its captcha row under "regist:"
		// plus the email.
		waitUntil(() -> server.store.find("captchas", "key", "regist:" + email) != null);
		form.authCodeEdit.setText(sentCode(email));
		form.passwordEdit.setText("secret78");
		form.findViewById(R.id.btn_phone_regist_submit).performClick();

		RegistBaseInfoUI info = Robolectric.buildActivity(RegistBaseInfoUI.class, next(form)).setup().get();
		fillNameAndSex(info, "He Tao");
		info.findViewById(R.id.rb_base_info_student).performClick();
		idle();
		info.schoolNameInput.setText("Nankai");
		info.majorInput.setText("History");
		info.mButtonSubmit.performClick();
		assertEquals(NewCytavoOfficialMainActivity.class.getName(), next(info).getComponent().getClassName());
		JsonObject stored = server.store.find("users", "email", email);
		assertEquals("He Tao", stored.get("name").getAsString());
		// An email registration stores no phone field at all.
		assertNull(stored.get("phone"));
	}

	/** A third-party sign-in with a new account: the info is added, the account made and bound. */
	@Test
	public void addInfoRegistersBindsAndLandsLoggedIn() {
		// User type 0 takes the school path: orgNameEdit is checked as "school" and roleEdit as
		// the major.
		AddInfoActivity add = Robolectric.buildActivity(AddInfoActivity.class,
				addInfoIntent("lin.yue@example.com", 0, "wx-openid-77", "Lin Yue")).setup().get();
		add.orgNameEdit.setText("Zhejiang");
		add.roleEdit.setText("Chemistry");
		add.findViewById(R.id.btn_add_info_submit).performClick();

		assertEquals(NewCytavoOfficialMainActivity.class.getName(),
				next(add).getComponent().getClassName());
		JsonObject stored = server.store.find("users", "email", "lin.yue@example.com");
		assertEquals("Lin Yue", stored.get("name").getAsString());
		assertEquals("Zhejiang", stored.get("school").getAsString());
		// The bind row for the token id must carry the new user's uid, linking the sign-in to this
		// account.
		assertEquals(stored.get("uid").getAsInt(),
				server.store.find("binds", "tokenId", "wx-openid-77").get("uid").getAsInt());
		// The BindBean's token is kept under "third_token" in the "share_name" preferences.
		assertEquals("wx-token", add.getSharedPreferences("share_name", 0)
				.getString("third_token", null));
	}

	/** The same as a worker: the login's reply has no company (eidObject), the form gives it. */
	@Test
	public void addInfoRegistersWorkerAndLandsLoggedIn() {
		AddInfoActivity add = Robolectric.buildActivity(AddInfoActivity.class,
				addInfoIntent("gu.fan@example.com", 1, "wx-openid-78", "Gu Fan")).setup().get();
		add.orgNameEdit.setText("BluePeak");
		// Submitting before the company search answers would race it, so the test waits for
		// corpNames.
		waitUntil(() -> add.corpNames != null); // the company search it starts has answered
		add.roleEdit.setText("Engineer");
		add.findViewById(R.id.btn_add_info_submit).performClick();

		assertEquals(NewCytavoOfficialMainActivity.class.getName(),
				next(add).getComponent().getClassName());
		assertTrue(AppPrefs.getInstance(add).isLoggedIn());
		assertEquals("gu.fan@example.com", UserSession.currentUser.getEmail());
		assertEquals(1, UserSession.currentUser.getUserType());
		// For a worker, the identity text joins company and role: "BluePeak" and "Engineer" give
		// "BluePeak-Engineer".
		assertEquals("BluePeak-Engineer", UserSession.currentUser.getShenFen());
		assertEquals("BluePeak", server.store.find("users", "email", "gu.fan@example.com")
				.get("corp").getAsString());
	}

	/** A trailing space after an inner one: all spaces go, and the rest is searched. */
	@Test
	public void corpNameLosesInnerAndTrailingSpaces() {
		RegistBaseInfoUI info = Robolectric.buildActivity(RegistBaseInfoUI.class,
				baseInfoIntent("13912340004", "secret90", "246810")).setup().get();
		info.findViewById(R.id.rb_base_info_worker).performClick();
		idle();
		// The watcher removes the inner and the trailing space alike, leaving "BluePeak".
		info.corpNameView.setText("Blue Peak ");
		assertEquals("BluePeak", info.corpNameView.getText().toString());
		// each nested watcher call searches, so all the searches are waited for
		waitUntil(() -> info.corpNames != null && NetworkIdle.idle(info));
		// The search runs on the stripped text, and its first match is the full company name.
		assertEquals("Blue Peak Software", info.corpNames[0]);
	}

	/**
	 * Types the name, then opens the sex dialog and picks male, which must set switchMode to 1.
	 */
	private static void fillNameAndSex(RegistBaseInfoUI info, String name) {
		info.nameInput.setText(name);
		info.sexView.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.radio_man).performClick();
		assertEquals(1, info.switchMode);
	}

	/**
	 * Builds the User the base-info screen reads from the "reg_user" extra, so a test can start
	 * there directly.
	 */
	private static Intent baseInfoIntent(String phone, String password, String code) {
		User user = new User();
		user.setPhoneNumber(phone);
		user.setPassword(password);
		user.setAuthenticode(code);
		return new Intent(RuntimeEnvironment.getApplication(), RegistBaseInfoUI.class)
				.putExtra("reg_user", user);
	}

	/** AddInfoActivity as a third-party sign-in (WeChat) of a new account opens it. */
	private static Intent addInfoIntent(String email, int usertype, String tokenId, String name) {
		User user = new User();
		user.setEmail(email);
		user.setPassword("secret56");
		BindBean bind = new BindBean();
		bind.setType(3);
		bind.setTokenId(tokenId);
		bind.setToken("wx-token");
		bind.setScreen_name(name);
		// Besides the user, the intent carries the user type, bindFlag 1, the BindBean and the
		// login source the screen is opened with.
		return new Intent(RuntimeEnvironment.getApplication(), AddInfoActivity.class)
				.putExtra("reg_user", user).putExtra("usertype", usertype).putExtra("bindFlag", 1)
				.putExtra("bind_bean", bind)
				.putExtra("com.cytavo.official.commons.key_login_from", "AccountBindUI");
	}

	/** A code for phone, as the send-code endpoint keeps it. */
	private static String codeFor(String phone) {
		JsonObject row = new JsonObject();
		row.addProperty("key", "regist:" + phone);
		row.addProperty("code", "246810");
		row.addProperty("sentAt", System.currentTimeMillis());
		row.addProperty("tries", 0);
		server.store.table("captchas").add(row);
		// Returns the same literal it stored, so callers enter exactly the planted code.
		return "246810";
	}

	private static String sentCode(String phone) {
		// Fails the test with the phone or email in the message when the server stored no code for
		// it.
		JsonObject row = server.store.find("captchas", "key", "regist:" + phone);
		assertNotNull("no code sent to " + phone, row);
		return row.get("code").getAsString();
	}

	private static void idle() {
		// In paused mode, main-looper tasks run only when idled; this runs everything queued up to
		// now.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The activity that activity starts, once the requests on worker threads have answered. */
	private static Intent next(Activity activity) {
		// Up to 3000 passes with a 10 ms sleep each, about 30 seconds. Each pass idles first, so
		// callbacks posted by worker threads can start the next activity.
		for (int i = 0; i < 3000; i++) {
			idle();
			Intent intent = shadowOf(activity).getNextStartedActivity();
			if (intent != null) {
				return intent;
			}
			sleep();
		}
		// On timeout, the last toast usually holds the server's refusal, so it goes into the
		// failure message.
		fail("nothing started from " + activity.getClass().getSimpleName() + ", last toast: "
				+ ShadowToast.getTextOfLatestToast());
		// fail always throws, so this return is never reached.
		return null;
	}

	/**
	 * A one-method interface, so waitUntil can take a lambda.
	 */
	private interface Condition {
		boolean holds();
	}

	/**
	 * The same 3000-pass polling as next(), checking the condition after each idle.
	 */
	private static void waitUntil(Condition condition) {
		for (int i = 0; i < 3000; i++) {
			idle();
			if (condition.holds()) {
				return;
			}
			sleep();
		}
		fail("condition not met, last toast: " + ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Wraps InterruptedException as an unchecked exception, so the polling helpers need no throws
	 * clause.
	 */
	private static void sleep() {
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}
}
